/*
 * Reports on the device's active network through ConnectivityManager. It answers whether a network
 * is connected, whether it is Wi-Fi or mobile, whether it counts as fast, and what short label it
 * gets. Each query fetches a fresh NetworkInfo through getNetworkInfo and treats a null result as
 * not connected. The speed check and the label both map TelephonyManager subtypes to generations,
 * but in different ways. isConnectionFast judges every non-Wi-Fi type by its subtype, while
 * ConnectionType labels only TYPE_MOBILE and gives "NA" to anything else.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkConnect {
	public static NetworkInfo getNetworkInfo(Context context){
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when no network is active; every caller in this class checks for that
		// before using the result.
		return cm.getActiveNetworkInfo();
		
	}
	
	 public static boolean isConnected(Context context){
	        NetworkInfo info = getNetworkInfo(context);
	        return (info != null && info.isConnected());
	    }

	 public static boolean isConnectedWifi(Context context){
	        NetworkInfo info = getNetworkInfo(context);
	        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
	    }
	 public static boolean isConnectedMobile(Context context){
	        NetworkInfo info = getNetworkInfo(context);
	        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
	    }
	 public static boolean isConnectedFast(Context context){
	        NetworkInfo info = getNetworkInfo(context);
	        // The && chain short-circuits, so the subtype table is consulted only for a network
	        // that is connected.
	        return (info != null && info.isConnected() && isConnectionFast(info.getType(),info.getSubtype(),context));
	    }
	 /**
	  * Returns "wifi", "2G", "3G", "4G" or "NA". "NA" covers no active network, a network that is
	  * not yet connected, any type other than Wi-Fi or mobile, and subtypes not in the table.
	  */
	 public static  String ConnectedType(Context context){
	        NetworkInfo info = getNetworkInfo(context);
	        if(info != null){
	        	if(info.isConnected()){
	        		return ConnectionType(info.getType(),info.getSubtype());
	        	}else{
	        		return "NA";
	        	}
		        
		      } else{
		    	  return "NA";
		      }	
	        
	        
	    }
	 
	 
	    /**
	     * Wi-Fi is always fast. For other types, the 3G and LTE subtypes return true, while 2G,
	     * unknown and any subtype not listed return false. For example, subtype NETWORK_TYPE_HSPAP
	     * returns true and NETWORK_TYPE_EDGE returns false. The context parameter is not read.
	     */
	    public static boolean isConnectionFast(int type, int subType,Context context){
	        if(type==ConnectivityManager.TYPE_WIFI){
	            
	            return true;
	        }else{
	            // Any non-wifi type is judged by its mobile subtype
	            Log.v("**************************SubType:","Subtype:"+subType);
	            switch(subType){
	                case TelephonyManager.NETWORK_TYPE_1xRTT:   //2G
	                    return false;
	                case TelephonyManager.NETWORK_TYPE_CDMA:    //2G
	                    return false;
	                case TelephonyManager.NETWORK_TYPE_EDGE:    //2G
	                    return false;
	                case TelephonyManager.NETWORK_TYPE_EVDO_0:  //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_EVDO_A:  //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_GPRS:    //2G
	                    return false;
	                case TelephonyManager.NETWORK_TYPE_HSDPA:   //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_HSPA:    //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_HSUPA:   //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_UMTS:    //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_EHRPD:   //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_EVDO_B:  //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_HSPAP:   //3G
	                    return true;
	                case TelephonyManager.NETWORK_TYPE_IDEN:    //2G
	                    return false;
	                case TelephonyManager.NETWORK_TYPE_LTE:     //4G
	                    return true;
	                // Unknown
	                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	                // Catches every subtype constant not listed above, so newer radio types count
	                // as slow.
	                default:
	                    return false;
	
	            }
	        }
	    }
	    
	    
	
	    /**
	     * Only TYPE_MOBILE is mapped by subtype. For example, (TYPE_MOBILE, NETWORK_TYPE_LTE)
	     * gives "4G" and (TYPE_MOBILE, NETWORK_TYPE_GPRS) gives "2G". A non-mobile, non-Wi-Fi type
	     * gives "NA" whatever its subtype.
	     */
	    public static String ConnectionType(int type, int subType){
	        String status;
	    
	      if(type==ConnectivityManager.TYPE_WIFI){
	          
	          status ="wifi";
	      }else if(type==ConnectivityManager.TYPE_MOBILE){
	          
	          switch(subType){
	              case TelephonyManager.NETWORK_TYPE_1xRTT:   //2G
	                  status ="2G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_CDMA:    //2G
	                  status ="2G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_EDGE:    //2G
	                  status ="2G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_EVDO_0:  //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_EVDO_A:  //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_GPRS:    //2G
	                  status ="2G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_HSDPA:   //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_HSPA:    //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_HSUPA:   //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_UMTS:    //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_EHRPD:   //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_EVDO_B:  //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_HSPAP:   //3G
	                  status ="3G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_IDEN:    //2G
	                  status ="2G";
	                  break;
	              case TelephonyManager.NETWORK_TYPE_LTE:     //4G
	                  status ="4G";
	                  break;
	              // Unknown
	              case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	              // As the last branch it needs no break; unlisted mobile subtypes get "NA".
	              default:
	                  status ="NA";
	          }
	      }else{
	          status ="NA";
	      }
		return status;
	    }
	
	
}
