package appo.transparent.phonescreen.transparentscreen.prank.extra;

import android.content.Context;

/**
 * Stand-in for the ad engine, an ad service that is not rebuilt here. It shows no ads and only
 * records whether the engine was started, resumed or stopped.
 */
public class AdEngManager {

	private static AdEngManager adInstance;

	private String state = "stopped";

	public static synchronized AdEngManager getAdInstance(Context context) {
		if (adInstance == null) {
			adInstance = new AdEngManager();
		}
		return adInstance;
	}

	public void startAdEngine() {
		state = "started";
	}

	public void resumeAdEng() {
		state = "resumed";
	}

	public void stopAdsNow() {
		state = "stopped";
	}
}
