package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.content.Context;

/**
 * Stand-in for the ad engine, an ad service that is not rebuilt here. It shows no ads: starting,
 * resuming and stopping do nothing.
 */
public class AdEngManager {

	private static AdEngManager adInstance;

	public static synchronized AdEngManager getAdInstance(Context context) {
		if (adInstance == null) {
			adInstance = new AdEngManager();
		}
		return adInstance;
	}

	public void startAdEngine() {
	}

	public void resumeAdEng() {
	}

	public void stopAdsNow() {
	}
}
