/*
 * Runs the app once from launch to wallpaper and back, printing each step as a "[start]" line for
 * a person to read instead of asserting. The steps follow a user's order: the policy is accepted,
 * the interstitial that acceptance fetches is opened in its own activity, the toggle asks for the
 * live wallpaper, the wallpaper runs and opens the camera, the result returns to the home screen,
 * and a second press turns it off. Both shadows are needed, one for the still wallpaper and one
 * for the camera.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import appo.transparent.phonescreen.transparentscreen.prank.extra.IntertitalActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host here, Robolectric: the launcher opens the home screen, the user
 * accepts the policy and sees the interstitial from the ad server's stand-in, turns the camera
 * wallpaper on through the live-wallpaper chooser, and off again. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowPhoneWallpaper.class, ShadowCameras.class })
public class StartApp {

	@Test
	public void start() throws Exception {
		// Starts the local ad server and prints the URL it set in Splash.AD_URL.
		say("ad server stand-in at " + AdServer.start());
		AppoHome home = PhoneHost.launch().get();
		Dialog policy = ShadowDialog.getLatestDialog();
		say("home screen open, policy dialog showing: " + policy.isShowing());
		policy.findViewById(R.id.privacyaccept).performClick();
		// If no page comes within five seconds, get(0) below throws.
		List<String> ads = PhoneHost.interstitials(1);
		say("policy accepted, interstitials started: " + ads.size());
		// The recorded intent is not run by Robolectric, so the ad activity is built here with
		// that page as its "data" extra.
		Intent adIntent = new Intent(home, IntertitalActivity.class).putExtra("data", ads.get(0));
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class, adIntent).setup().get();
		WebView page = ad.findViewById(R.id.fulladWebView_intertital);
		say("interstitial shows: " + shadowOf(page).getLastLoadDataWithBaseURL().data);

		Button toggle = home.findViewById(R.id.mainactonoff);
		toggle.performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		say("activate asks for " + request.intent.getAction() + " with request " + request.requestCode);
		WallpaperSurface surface = new WallpaperSurface();
		PhoneHost.runWallpaper(surface);
		// Creating the surface is what opens the camera, which ShadowCameras keeps as lastOpened.
		surface.create();
		ShadowCamera camera = shadowOf(ShadowCameras.lastOpened);
		say("wallpaper chosen, camera previewing: " + camera.isPreviewing() + " at " + camera.getDisplayOrientation() + " degrees");
		// The result is delivered after the wallpaper runs, in the phone's order, so the toggle
		// shows its active image.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		say("toggle shows drawable " + name(home, toggle));

		toggle.performClick();
		// The still wallpaper's resource name comes from what ShadowPhoneWallpaper recorded.
		say("deactivated: still wallpaper " + home.getResources().getResourceEntryName(ShadowPhoneWallpaper.stillWallpaper)
				+ ", toggle shows drawable " + name(home, toggle));
	}

	private static String name(Activity activity, Button toggle) {
		// Resource entry name of the drawable behind the toggle, so the output reads as a name
		// instead of a number.
		return activity.getResources().getResourceEntryName(shadowOf(toggle.getBackground()).getCreatedFromResId());
	}

	private static void say(String line) {
		System.out.println("[start] " + line);
	}
}
