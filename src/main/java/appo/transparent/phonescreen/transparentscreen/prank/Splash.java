package appo.transparent.phonescreen.transparentscreen.prank;

import android.app.Activity;
import android.content.Intent;

import appo.transparent.phonescreen.transparentscreen.prank.extra.EngineNetHandler;
import appo.transparent.phonescreen.transparentscreen.prank.extra.IntertitalActivity;
import appo.transparent.phonescreen.transparentscreen.prank.extra.NetworkConnect;

/**
 * Shows the interstitial ad. Its HTML is fetched from AD_URL and handed to IntertitalActivity as
 * the "data" extra. Nothing shows without a network or when the fetch fails.
 */
public class Splash {

	public static String AD_USERAGENT = "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";
	public static String AD_URL = "http://www.adhost.example/interstitial.html";

	/**
	 * Shared by every instance, since AppoHome creates a new Splash on each resume.
	 */
	private static int resumeCount = 0;

	public void ShowInterstitalBegining(final Activity activity) {
		if (!NetworkConnect.isConnected(activity)) {
			return;
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				final String body = EngineNetHandler.getAppDataFrmUrl(AD_URL);
				if (body == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(activity, IntertitalActivity.class);
						intent.putExtra("data", body);
						activity.startActivity(intent);
					}
				});
			}
		}).start();
	}

	/**
	 * Every third resume shows the interstitial.
	 */
	public void Adcounter(Activity activity) {
		resumeCount++;
		if (resumeCount % 3 == 0) {
			ShowInterstitalBegining(activity);
		}
	}
}
