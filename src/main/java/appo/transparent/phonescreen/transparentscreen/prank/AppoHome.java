/*
 * Runs the home screen that switches the camera-backed live wallpaper on and off, and holds ads
 * back until the privacy policy is accepted. On KitKat and later, whether the wallpaper is running
 * is read from AppoTransparentView.isViewapprunning. On older versions it is read from the "run"
 * flag in the package-named preferences file, which is the same file the wallpaper service writes.
 * Activating opens the system live-wallpaper picker with request code 101, and deactivating
 * installs a static drawable wallpaper. onActivityResult and onResume repaint the toggle button
 * from the running flag afterwards.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import appo.transparent.phonescreen.transparentscreen.prank.extra.AdEngManager;

import java.io.IOException;

public class AppoHome extends Activity {
	
	Context appoContext;
	/**
	 * Opened from the file named after the package, the same file AppoTransparentView writes, so
	 * the "run" key read here is set and cleared by the wallpaper service.
	 */
	SharedPreferences apposharedPref;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appoactmain);
		appoContext = this;
		
		apposharedPref = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
		
		final Button btn_home_deact = (Button) findViewById(R.id.mainactonoff);
		// Only the running case is painted here; onResume, which follows onCreate, sets both the
		// running and stopped images again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if(AppoTransparentView.isViewapprunning){
					btn_home_deact.setBackgroundResource(R.drawable.appo_deactivate_button);
			}
			
		} else {
			if (apposharedPref.getBoolean("run", false)){
				btn_home_deact.setBackgroundResource(R.drawable.appo_deactivate_button);
			}
			
		}
		btn_home_deact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The click splits at Jelly Bean, where the picker can open directly on this app's
				// wallpaper component; older versions get the general live-wallpaper chooser with
				// the same extra.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					
					if (AppoTransparentView.isViewapprunning) {
						// Setting a static drawable replaces the live wallpaper, and the engine's
						// onDestroy then clears isViewapprunning. The button switches to the
						// activate image only if setResource did not throw.
						WallpaperManager instance = WallpaperManager
								.getInstance(getApplicationContext());

						try {
							instance.setResource(R.drawable.backghome);
							btn_home_deact
									.setBackgroundResource(R.drawable.activatebuttonhome);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else {

						Intent i_intent = new Intent();
						i_intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						// The component is built from the package name plus the class name, so it
						// resolves only while AppoTransparentView sits in this package.
						i_intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(getPackageName(),
										getPackageName()
												+ ".AppoTransparentView"));
						// Request code 101 is the one onActivityResult checks before it repaints
						// the button.
						startActivityForResult(i_intent, 101);
					}
				} else {

					if (apposharedPref.getBoolean("run", false)) {

						final WallpaperManager mywmanager = WallpaperManager
								.getInstance(getApplicationContext());
						// Here the button is repainted before setResource, so it shows activate
						// even if setting the wallpaper fails. The "run" flag is cleared by the
						// service's onDestroy, not here.
						btn_home_deact
								.setBackgroundResource(R.drawable.activatebuttonhome);
						try {
							mywmanager.setResource(R.drawable.backghome);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else {

						Intent i_intent = new Intent();
						i_intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						i_intent.putExtra(
								WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
								new ComponentName(getPackageName(),
										getPackageName()
												+ ".AppoTransparentView"));
						startActivityForResult(i_intent, 101);
					}
				}
			}
		});
		
		Button dialog_help = (Button) findViewById(R.id.homehelpbtn);
		dialog_help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				DisplayDialog();
			}
		});
		

		Button btn_shareplay = (Button) findViewById(R.id.sharehomebtn);
		btn_shareplay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The share text is the app name followed by the store listing address.
				String string_share="Hey Check it out "+ getString(R.string.app_name)+": https://play.google.com/store/apps/details?id=appo.transparent.phonescreen.transparentscreen.prank";
				Intent i_share=new Intent(Intent.ACTION_SEND);
				i_share.setType("text/plain");
				i_share.putExtra(Intent.EXTRA_TEXT, string_share);
				startActivity(Intent.createChooser(i_share, "Select"));
			}
		});
		
		FrameLayout privacy = (FrameLayout) findViewById(R.id.privacyframe);
		privacy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPrivacyDialog();
			}
		});
		// On first launch isPrivacyChecked returns false, so ads wait for the dialog's accept
		// button. Once the policy is accepted, later launches start the opening interstitial and
		// the ad engine straight away.
		if (!isPrivacyChecked()) {
			showPrivacyDialog();
		} else {
			new Splash().ShowInterstitalBegining(this);
			AdEngManager.getAdInstance(this).startAdEngine();
		}
		
	}

	/**
	 * Reuses the appohelp layout: the second text view is hidden and the fourth carries the help
	 * text, with the app name read from resources.
	 */
	public void DisplayDialog() {

		final Dialog customPrompt = new Dialog(AppoHome.this,
				R.style.custom_dlg);
		customPrompt.setContentView(R.layout.appohelp);
		TextView homehelp = (TextView) customPrompt
				.findViewById(R.id.maintvhelp_title);
		TextView homehelp_body = (TextView) customPrompt
				.findViewById(R.id.appo_tv2);
		TextView homebody4 = (TextView) customPrompt
				.findViewById(R.id.appohelptv4);
		homehelp_body.setVisibility(View.GONE);
		homehelp.setText("Help");

		homebody4.setText(getResources().getString(R.string.app_name)+" is a prank application. You can easily get transparent screen of mobile. It is simple just click on activate button and set transparent live wallpaper you can change it by click on deactivate button or " +
				"you can manually change it by setting another wallpaper. Try with your friends  and Have a fun !!!");
		ImageView imgcancel = (ImageView) customPrompt
				.findViewById(R.id.clearimg);
		imgcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customPrompt.dismiss();
			}
		});

		customPrompt.show();
	}
	
	/**
	 * Instead of finishing at once, Back opens a confirmation dialog, and only its exit button
	 * calls finish. The privacy dialog's key listener also routes Back here.
	 */
	@Override
	public void onBackPressed() {
		final Dialog exithomeDialog = new Dialog(AppoHome.this, R.style.custom_dlg);
		exithomeDialog.setContentView(R.layout.appoexdialog);

		TextView exittv = (TextView) exithomeDialog
				.findViewById(R.id.exit_dialogbody);
		exittv.setText("Are you sure you want to exit this application ?");
		Button exitdialog_btncancel = (Button) exithomeDialog
				.findViewById(R.id.exit_layout_button);
		// This button only closes the dialog and leaves the activity open.
		exitdialog_btncancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exithomeDialog.dismiss();
			}
		});
		Button exitdialogbtnrate = (Button) exithomeDialog
				.findViewById(R.id.rateus_layout_button);
		exitdialogbtnrate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW); 
			    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=appo.transparent.phonescreen.transparentscreen.prank"));
			    startActivity(intent);
			}
		});

		Button exitbtn_exit = (Button) exithomeDialog
				.findViewById(R.id.exit_layout_cancel);
		// This is the one button in the dialog that finishes the activity; the dialog is dismissed
		// right after.
		exitbtn_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppoHome.this.finish();
				exithomeDialog.dismiss();
			}
		});
		exithomeDialog.show();

	}
	
	/**
	 * Repaints the toggle each time the activity returns to the front, for example after the
	 * wallpaper was changed elsewhere, using the same version split as onCreate.
	 */
	@Override
	protected void onResume() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (AppoTransparentView.isViewapprunning) {
				Button btn_deactivate = (Button) findViewById(R.id.mainactonoff);
				btn_deactivate.setBackgroundResource(R.drawable.appo_deactivate_button);
			} else {
				Button btn_deactivate = (Button) findViewById(R.id.mainactonoff);
				btn_deactivate.setBackgroundResource(R.drawable.activatebuttonhome);
			}
		} else {
			if (apposharedPref.getBoolean("run", false)) {
				((Button) findViewById(R.id.mainactonoff))
						.setBackgroundResource(R.drawable.appo_deactivate_button);
			} else {
				((Button) findViewById(R.id.mainactonoff))
						.setBackgroundResource(R.drawable.activatebuttonhome);
			}
		}
		AdEngManager.getAdInstance(this).resumeAdEng();
		new Splash().Adcounter(this);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		AdEngManager.getAdInstance(this).stopAdsNow();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result from the picker opened with code 101 repaints the button; a
		// cancelled picker leaves the button unchanged.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			try {
				// Waits one second on the UI thread before reading the flag, giving the new
				// wallpaper's engine time to run its onCreate, where isViewapprunning and "run"
				// are set.
				Thread.sleep(1000L);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					if (AppoTransparentView.isViewapprunning) {
						((Button) findViewById(R.id.mainactonoff))
								.setBackgroundResource(R.drawable.appo_deactivate_button);
					} else {
						((Button) findViewById(R.id.mainactonoff))
								.setBackgroundResource(R.drawable.activatebuttonhome);
					}
				} else {

					if (apposharedPref.getBoolean("run", false)) {
						((Button) findViewById(R.id.mainactonoff))
								.setBackgroundResource(R.drawable.appo_deactivate_button);
					} else {
						((Button) findViewById(R.id.mainactonoff))
								.setBackgroundResource(R.drawable.activatebuttonhome);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Shown at first launch as a non-cancellable dialog, and again whenever the privacy frame is
	 * tapped. When reopened after acceptance, the button reads Back and no interstitial runs, but
	 * startAdEngine is still called.
	 */
	private void showPrivacyDialog() {
		final Dialog dialog = new Dialog(this);
		// A transparent window background, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      	dialog.setContentView(R.layout.privacy_dialog);
      	
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
		WebView webview = (WebView) dialog.findViewById(R.id.privacyweb);
		webview.loadUrl("file:///android_asset/privacypolicy.html");

		Button acceptButton = (Button) dialog.findViewById(R.id.privacyaccept);
		if(this.isPrivacyChecked()){
			acceptButton.setText("Back");
		}
		final ScrollView sv = (ScrollView) dialog.findViewById(R.id.privacy_scroll);
		final Handler handler = new Handler();
		// One second after setup, scrolls the policy to 20 pixels past the scroll view's top
		// offset in its parent; with a top of 0 that is y = 20.
		handler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		        int scrollTop = sv.getTop();
		        sv.smoothScrollTo(0, scrollTop + 20);
		    }        
		}, 1000);
		
		acceptButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked before setPrivacyChecked runs, so the opening interstitial appears only
				// on the first acceptance.
				if(!isPrivacyChecked()){
					new Splash().ShowInterstitalBegining(AppoHome.this);
				}
				AdEngManager.getAdInstance(AppoHome.this).startAdEngine();
				setPrivacyChecked();
				dialog.dismiss();
			}
		});
		// Runs on every dismissal, including the accept path right after startAdEngine.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				AdEngManager.getAdInstance(AppoHome.this).resumeAdEng();
			}
		});
		
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent event) {
				// Both the down and up Back events are consumed, so the dialog itself never
				// handles Back. Only the up event opens the exit dialog, so one press opens it
				// once.
				boolean ret = false;
		        if (keyCode == KeyEvent.KEYCODE_BACK) {
		            if (event.getAction() == KeyEvent.ACTION_UP) {
		                onBackPressed();
		            }
		            ret = true;
		        }
		        return ret;
			}
		});
		
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width fills the screen and height is 35% of the display height, truncated: a 1920-pixel
        // display gives 672.
        lp.height = (int) (this.getWindowManager().getDefaultDisplay().getHeight() * 0.35f);
        
        dialog.show();
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}
	

	/**
	 * Reads "accepted" from the privacypolicy preferences file. On the first call the key is
	 * missing, so false is stored with commit and false is returned; the result stays false until
	 * setPrivacyChecked runs.
	 */
	private boolean isPrivacyChecked(){
		final String ACCEPTED = "accepted";
		SharedPreferences sp = this.getSharedPreferences("privacypolicy", MODE_PRIVATE);
		if(sp.contains(ACCEPTED)){
			return sp.getBoolean(ACCEPTED, false);
		} else {
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean(ACCEPTED, false);
			edit.commit();
		}
		return false;
	} 
	
	/**
	 * commit writes synchronously, so a check made right after acceptance already sees true.
	 */
	private void setPrivacyChecked(){
		final String ACCEPTED = "accepted";
		SharedPreferences sp = this.getSharedPreferences("privacypolicy", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(ACCEPTED, true);
		edit.commit();
	} 
	
}
