/*
 * Fetches remote content over HTTP for the ad code. One method decodes an image into a Bitmap
 * through HttpURLConnection. The other methods send GET requests or form-encoded POST requests
 * through the Apache HttpClient and read the response body as text. Every request carries the
 * User-Agent held in Splash.AD_USERAGENT. The methods are static and share no state, and each one
 * catches any exception, prints its stack trace and returns null, so callers must check for null.
 * The calls block on network I/O, so callers should run them off the main thread.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import appo.transparent.phonescreen.transparentscreen.prank.Splash;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class EngineNetHandler 
{

	/**
	 * Returns null when the URL is malformed or the connection fails. It also returns null when
	 * BitmapFactory cannot decode the stream, because decodeStream returns null for data it cannot
	 * read as an image.
	 */
	public static  Bitmap get_AdsImagesFromUrl(String imageURL) {
		 
	Bitmap bitmap = null;
	try {  
		URL my_imageURL = new URL(imageURL);
	     
	    HttpURLConnection con = (HttpURLConnection) my_imageURL.openConnection();
	    con.setRequestProperty("User-Agent", Splash.AD_USERAGENT);
	    con.setDoInput(true);
	    con.connect();
	    InputStream inputStream = con.getInputStream();

	            
	    // The bitmap is decoded straight from the connection stream, so the whole image is read
	    // before the stream is closed below.
	    bitmap = BitmapFactory.decodeStream(inputStream);
	    inputStream.close();
	    con.disconnect();
	    
	} catch (Exception e) {
	             
	    e.printStackTrace();
	         
	}
	        
	return bitmap;
	  
	}
	
	/**
	 * Reads the body line by line and joins the lines with no separator, so a body of "a\nb" comes
	 * back as "ab". The reader uses the platform default charset. The method returns null on any
	 * failure.
	 */
	public static String  getAppDataFrmUrl(String url){
		
		HttpClient client=new DefaultHttpClient();
		HttpGet http_get=new HttpGet(url);
		http_get.setHeader("User-Agent", Splash.AD_USERAGENT);
		try{
			HttpResponse http_res=client.execute(http_get);
			// A response without an entity makes this line throw, which lands in the catch and
			// yields null.
			InputStream is= http_res.getEntity().getContent();
			InputStreamReader inputStrReader=new InputStreamReader(is);
			BufferedReader buffered_Reader=new BufferedReader(inputStrReader);
			StringBuilder string_Builder=new StringBuilder();
			String bufferedStrChunk =null;
			while((bufferedStrChunk = buffered_Reader.readLine()) != null){  
				string_Builder.append(bufferedStrChunk);
			}
			buffered_Reader.close();
			 return string_Builder.toString();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
		
	} 
	
	
/**
 * Sends a GET and closes the response body without reading it; the result is always null.
 */
public static String  get_DataFrmUrl2(String url){
		 HttpClient http_Client=new DefaultHttpClient();
			HttpGet http_Get=new HttpGet(url);
			http_Get.setHeader("User-Agent", Splash.AD_USERAGENT);
			try{
				HttpResponse http_Response=http_Client.execute(http_Get);
				http_Response.getEntity().getContent().close();
			}catch(Exception ex){
				ex.printStackTrace();
				 
			}
			 return null;
	}


/**
 * Turns every map entry into a form pair in HashMap iteration order, not insertion order, and
 * POSTs the pairs URL-encoded. It returns the body with its lines joined, or null on failure; a
 * null map also ends in the catch and returns null.
 */
public static String sendAppPostData(String _url, HashMap<String, String> _param) {
	HttpClient http_Client=new DefaultHttpClient();
	HttpPost http_Post=new HttpPost(_url);
	http_Post.setHeader("User-Agent", Splash.AD_USERAGENT);
	try{
		// The capacity of 2 is only a starting size; the list grows for larger maps.
		List<NameValuePair> nameValues=new ArrayList<NameValuePair>(2);
		Set<String> _keys = _param.keySet();
		Iterator<String> _iterator = _keys.iterator();
		while (_iterator.hasNext()) {
			String _key=_iterator.next();
			nameValues.add(new BasicNameValuePair(_key,_param.get(_key)));
		}
		// No charset is passed, so the entity uses the library's default content charset.
		http_Post.setEntity(new UrlEncodedFormEntity(nameValues));
		HttpResponse  http_Response=http_Client.execute(http_Post);
		InputStream input_Stream=http_Response.getEntity().getContent();
		InputStreamReader inputStrReader=new InputStreamReader(input_Stream);
		BufferedReader bufferedReader=new BufferedReader(inputStrReader);
		StringBuilder string_Builder=new StringBuilder();
		String _line=null;
		while((_line=bufferedReader.readLine()) != null){
			string_Builder.append(_line);
		}
		bufferedReader.close();
		 return string_Builder.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		 return null;
	
}

}
