/*
 * Shows a full-screen ad page locked to portrait. The page's HTML comes from the launching
 * Intent's "data" extra, and its click target comes from the "url" extra. Touching anywhere on the
 * WebView opens the click target in an external viewer, or defaultAd_ClickUrl when "url" is
 * absent, and then closes the activity. Touching the close button just finishes the activity.
 * Links the page navigates to are handed to external viewers by iWViewClient, which is installed
 * only above KitKat.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import appo.transparent.phonescreen.transparentscreen.prank.R;

public class IntertitalActivity extends Activity {
	   private String url=null;    
	   private String data=null;   
	   private WebView web_View;       
	   public String defaultAd_ClickUrl="http://www.adhost.example";
	   
	   
	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws, so the window
		// flags are set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.interstitalappolayout);
				
		Bundle extras = getIntent().getExtras();
		 // Without extras nothing is wired up, so the layout shows no page and the close button
		 // has no listener.
		 if (extras != null) {
		      url = extras.getString("url");
		      data = extras.getString("data");
		      web_View= (WebView) findViewById(R.id.fulladWebView_intertital);
		       // The base URL is null, so relative references in the HTML do not resolve against
		       // any host.
		       web_View.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
		       configure_interstitalWebViews(web_View);
		       web_View.setOnTouchListener(touch_Listener);
		       
		       Button cls_btn=(Button) findViewById(R.id.clearbutton);
		       cls_btn.setOnTouchListener(closeListener);
		      }
		
	}

  private void configure_interstitalWebViews(WebView wViews){
	   WebSettings webSettings= wViews.getSettings();
       webSettings.setSupportZoom(false);
       webSettings.setJavaScriptEnabled(true); 
       webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) wViews.setWebViewClient(new iWViewClient());  
	    wViews.setBackgroundColor(Color.TRANSPARENT);

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) wViews.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    
  }  

	// Opens every link of the ad page in an external viewer
	private class iWViewClient extends WebViewClient {

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
	        try {
	        	startActivity(intent);
	        } catch (ActivityNotFoundException e) {
	        	e.printStackTrace();
	        }
	        // Returning true stops the WebView from loading the URL itself, even when no app could
	        // open it.
	        return true;
	    }
	}

	  


	
	public View.OnTouchListener touch_Listener=new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
// Acts on ACTION_DOWN only. Returning true for every event consumes all touches, so the page
// itself never receives taps or scrolls.
if(event.getAction() == MotionEvent.ACTION_DOWN){
	try {
		String _url=(url!=null?url:defaultAd_ClickUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(_url));
		startActivity(intent);
		finish();
	} catch (Exception e) {
		e.printStackTrace();
	}  
            	}
			return true;
		}
	};


public View.OnTouchListener closeListener=new View.OnTouchListener() {
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs on the first event of any kind, so the activity closes as soon as the button is
		// touched; the event is still passed to the button afterwards.
		finish();
		return v.onTouchEvent(event);
	}
};




}
