/*
 * Answers the same active-network questions as NetworkConnect: whether a network is connected,
 * whether it is Wi-Fi or mobile, and whether it counts as fast. It has its own copy of the
 * connectivity lookup and the same subtype speed table, but no label method. Every check fetches a
 * fresh NetworkInfo and treats null as not connected. isConnectionFastest is the entry point for
 * the speed test and leaves the decision to isConnectionHighSpeed.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkSpeed {

	public static NetworkInfo getConnectionNetworkInfo(Context context){

		ConnectivityManager _connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when no network is active, which each check below treats as disconnected.
		return _connectivityManager.getActiveNetworkInfo();	
	}

	public static boolean isConnected(Context context){
		NetworkInfo _connectionNetworkInfo = getConnectionNetworkInfo(context);
		return (_connectionNetworkInfo != null && _connectionNetworkInfo.isConnected());
	}

	public static boolean isConnectedWifi(Context context){
		NetworkInfo connectionNetworkInfo = getConnectionNetworkInfo(context);
		return (connectionNetworkInfo != null && connectionNetworkInfo.isConnected() && connectionNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isConnectedMobile(Context context){
		NetworkInfo connectionNetworkInfo = getConnectionNetworkInfo(context);
		return (connectionNetworkInfo != null && connectionNetworkInfo.isConnected() && connectionNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
	}

	public static boolean isConnectionFastest(Context context){
		NetworkInfo connectionNetworkInfo = getConnectionNetworkInfo(context);
		// The && chain short-circuits, so isConnectionHighSpeed runs only for a connected network.
		return (connectionNetworkInfo != null && connectionNetworkInfo.isConnected() && isConnectionHighSpeed(connectionNetworkInfo.getType(),connectionNetworkInfo.getSubtype(),context));
	}

	/**
	 * Wi-Fi is always fast. For any other type only the subtype matters: 3G and LTE return true,
	 * while 2G, unknown and unlisted subtypes return false. For example, subtype NETWORK_TYPE_UMTS
	 * returns true and NETWORK_TYPE_GPRS returns false. The context parameter is not read.
	 */
	public static boolean isConnectionHighSpeed(int type, int subType,Context context){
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
			// Catches every subtype constant not listed above, so newer radio types count as slow.
			default:
				return false;
			}
		}
	}

}
