/*
 * Robolectric tests of the home activity, driven through PhoneHost launches. They cover the
 * privacy-policy gate on first launch, the wallpaper on/off toggle, the help, share and exit
 * dialogs, and how often interstitials appear. A first launch shows the policy dialog. Accepting
 * it writes the "accepted" flag to the "privacypolicy" preferences, and later launches skip the
 * dialog. Most tests call acceptedLaunch, which writes that flag before launching so the activity
 * starts past the gate. State shared between tests lives in AppoTransparentView's static fields
 * and the ad server, so setUp resets both first.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * ShadowPhoneWallpaper stands in for wallpaper calls, and its stillWallpaper field is read to
 * check which still image was set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPhoneWallpaper.class)
public class AppoHomeTest {

	/**
	 * Expected in both the share text and the data of the rate-us view intent.
	 */
	static final String STORE_LINK = "https://play.google.com/store/apps/details?id=appo.transparent.phonescreen.transparentscreen.prank";

	/**
	 * Used for shared preferences, asset access and the queue of started activities.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Static fields can outlive one test, so a wallpaper run left over from an earlier test
		// would otherwise make the toggle start in its deactivate state.
		AppoTransparentView.isViewapprunning = false;
		AppoTransparentView.lastDeviceCamera = null;
		// Interstitial tests compare the pages shown against AdServer.adPage(), so the server is
		// started before each test.
		AdServer.start();
	}

	@Test
	public void firstLaunchAsksToAcceptThePolicyOnce() throws Exception {
		PhoneHost.launch();
		Dialog policy = ShadowDialog.getLatestDialog();
		assertTrue(policy.isShowing());
		WebView page = policy.findViewById(R.id.privacyweb);
		assertEquals("file:///android_asset/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
		// Opening the asset throws if privacypolicy.html is missing, so this checks the loaded URL
		// points at a real file.
		app.getAssets().open("privacypolicy.html").close();

		// Back on the policy dialog does not close it; it opens the exit confirmation on top.
		policy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("Are you sure you want to exit this application ?", text(exit.findViewById(R.id.exit_dialogbody)));
		exit.dismiss();

		policy.findViewById(R.id.privacyaccept).performClick();
		assertFalse(policy.isShowing());
		assertTrue(app.getSharedPreferences("privacypolicy", Context.MODE_PRIVATE).getBoolean("accepted", false));
		// A second launch after accepting must add no dialog, so the count of shown dialogs is
		// compared before and after.
		int shown = ShadowDialog.getShownDialogs().size();
		PhoneHost.launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void privacyFrameReopensThePolicyToGoBack() {
		AppoHome home = acceptedLaunch().get();
		home.findViewById(R.id.privacyframe).performClick();
		Dialog policy = ShadowDialog.getLatestDialog();
		assertTrue(policy.isShowing());
		// Reopened from the home screen, the accept button is relabelled "Back".
		assertEquals("Back", text(policy.findViewById(R.id.privacyaccept)));
	}

	@Test
	public void activateAsksForTheCameraWallpaper() {
		ActivityController<AppoHome> controller = acceptedLaunch();
		AppoHome home = controller.get();
		Button toggle = home.findViewById(R.id.mainactonoff);
		toggle.performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		// The activity asks for the live-wallpaper chooser with request code 101, naming
		// AppoTransparentView as the component.
		assertEquals(101, request.requestCode);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.getAction());
		ComponentName wallpaper = request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(home, AppoTransparentView.class), wallpaper);

		// The wallpaper service must be running before the result arrives, because the toggle's
		// look follows whether the wallpaper runs, not the result code alone.
		ServiceController<AppoTransparentView> service = PhoneHost.runWallpaper(new WallpaperSurface());
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertEquals(R.drawable.appo_deactivate_button, background(toggle));
		service.destroy();
		// Resuming rechecks the running state, so after the service is destroyed the toggle goes
		// back to the activate image.
		controller.pause().resume();
		assertEquals(R.drawable.activatebuttonhome, background(toggle));
	}

	@Test
	public void deactivateSetsTheStillWallpaper() {
		// Started before launch, so the toggle opens in its deactivate state.
		PhoneHost.runWallpaper(new WallpaperSurface());
		AppoHome home = acceptedLaunch().get();
		Button toggle = home.findViewById(R.id.mainactonoff);
		assertEquals(R.drawable.appo_deactivate_button, background(toggle));
		toggle.performClick();
		// Deactivating sets backghome as the still wallpaper through the shadow and flips the
		// toggle back.
		assertEquals(R.drawable.backghome, ShadowPhoneWallpaper.stillWallpaper);
		assertEquals(R.drawable.activatebuttonhome, background(toggle));
	}

	@Test
	public void helpExplainsTheApp() {
		AppoHome home = acceptedLaunch().get();
		home.findViewById(R.id.homehelpbtn).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("Help", text(help.findViewById(R.id.maintvhelp_title)));
		assertTrue(text(help.findViewById(R.id.appohelptv4)).startsWith("Transparent Cam is a prank application."));
		assertEquals(View.GONE, help.findViewById(R.id.appo_tv2).getVisibility());
		help.findViewById(R.id.clearimg).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void shareSendsTheStoreLink() {
		AppoHome home = acceptedLaunch().get();
		home.findViewById(R.id.sharehomebtn).performClick();
		// The share intent is wrapped in a chooser, and started skips other launches such as
		// interstitials to find it.
		Intent send = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Hey Check it out Transparent Cam: " + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksBeforeLeaving() {
		AppoHome home = acceptedLaunch().get();
		home.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// This button closes the dialog and keeps the activity open.
		exit.findViewById(R.id.exit_layout_button).performClick();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		exit = ShadowDialog.getLatestDialog();
		// Rate-us opens the store page and leaves the dialog up, so cancel can still be clicked
		// afterwards.
		exit.findViewById(R.id.rateus_layout_button).performClick();
		assertEquals(Uri.parse(STORE_LINK), started(Intent.ACTION_VIEW).getData());
		// Cancel finishes the activity and dismisses the dialog.
		exit.findViewById(R.id.exit_layout_cancel).performClick();
		assertTrue(home.isFinishing());
		assertFalse(exit.isShowing());
	}

	@Test
	public void interstitialShowsOnAcceptingAndOnEachLaterLaunch() throws Exception {
		PhoneHost.launch();
		PhoneHost.interstitials(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.privacyaccept).performClick();
		// Accepting the policy shows exactly one interstitial of the ad page.
		assertEquals(Arrays.asList(AdServer.adPage()), PhoneHost.interstitials(1));
		// One show from onCreate, and one from the third of these three resumes.
		PhoneHost.launch().pause().resume().pause().resume();
		assertEquals(Arrays.asList(AdServer.adPage(), AdServer.adPage()), PhoneHost.interstitials(2));
	}

	@Test
	public void everyThirdResumeShowsTheInterstitial() throws Exception {
		ActivityController<AppoHome> controller = acceptedLaunch();
		PhoneHost.interstitials(1);
		// One show already came from onCreate in acceptedLaunch, so a count of one here comes from
		// the three resumes alone.
		controller.pause().resume().pause().resume().pause().resume();
		assertEquals(1, PhoneHost.interstitials(1).size());
	}

	@Test
	public void noInterstitialWithoutNetwork() throws Exception {
		PhoneHost.interstitials(0);
		// With no active network, neither the launch nor the two resumes may show an interstitial.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		acceptedLaunch().pause().resume().pause().resume();
		assertEquals(0, PhoneHost.interstitials(0).size());
	}

	private ActivityController<AppoHome> acceptedLaunch() {
		// commit writes synchronously, so the flag is stored before onCreate reads it and no
		// policy dialog appears.
		app.getSharedPreferences("privacypolicy", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).commit();
		return PhoneHost.launch();
	}

	/** The next started activity with this action; others, such as interstitials, are skipped. */
	private Intent started(String action) {
		// Each started activity it passes over is consumed from the queue. If none matches, the
		// loop ends at null and null is returned.
		Intent intent;
		do {
			intent = shadowOf(app).getNextStartedActivity();
		} while (intent != null && !action.equals(intent.getAction()));
		return intent;
	}

	private static String text(View view) {
		// Throws ClassCastException if the view is not a TextView.
		return ((TextView) view).getText().toString();
	}

	private static int background(View view) {
		// Gives the drawable resource id the background was built from, so it can be compared with
		// R.drawable constants.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
