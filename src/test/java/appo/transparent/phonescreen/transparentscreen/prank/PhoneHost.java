/*
 * Reaches the app the way the system does, through the merged manifest: the launcher intent
 * resolves to the home activity and the wallpaper service intent to the engine's service, each
 * asserted to be the expected class before Robolectric builds it. interstitials polls the
 * application's queue of started activities while Splash's fetch threads run, keeping only the
 * pages of IntertitalActivity intents and discarding every other intent it reads.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import appo.transparent.phonescreen.transparentscreen.prank.extra.IntertitalActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Does what the phone does with the app, finding each part through the manifest: its launcher
 * opens the home screen, its live-wallpaper chooser runs the wallpaper on a surface, and the
 * interstitials that the home screen starts are collected.
 */
public class PhoneHost {

	public static ActivityController<AppoHome> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// resolveActivity gives null when no launcher entry exists, so the test fails here.
		ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
		assertEquals(AppoHome.class.getName(), info.name);
		// setup() takes the activity through creation to a resumed, visible state, as a launch
		// would.
		return Robolectric.buildActivity(AppoHome.class, main.setClassName(info.packageName, info.name)).setup();
	}

	public static ServiceController<AppoTransparentView> runWallpaper(WallpaperSurface surface) {
		Context app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
		// get(0) fails when no wallpaper service is declared; the checks below match what the
		// system requires of a live wallpaper.
		ServiceInfo info = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).get(0).serviceInfo;
		assertEquals(AppoTransparentView.class.getName(), info.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, info.permission);
		assertEquals(R.xml.mywallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
		ServiceController<AppoTransparentView> service = Robolectric.buildService(AppoTransparentView.class, bind).create();
		// The engine is created on the given surface, but its surface callbacks fire only when the
		// test calls create or destroy on it.
		service.get().onCreateEngine().onCreate(surface);
		return service;
	}

	/** Waits for at least this many interstitials, then a little longer, and returns their pages. */
	public static List<String> interstitials(int atLeast) throws InterruptedException {
		List<String> pages = new ArrayList<String>();
		// Hard limit of 5 seconds even when fewer pages arrive, and the caller's assertion then
		// fails.
		long end = System.currentTimeMillis() + 5000;
		do {
			Thread.sleep(20);
			// Idling runs the runOnUiThread posts that start the interstitials.
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (intent.getComponent() != null && intent.getComponent().getClassName().equals(IntertitalActivity.class.getName())) {
					pages.add(intent.getStringExtra("data"));
				}
			}
			// Once enough pages are in, the deadline moves to 500 ms from now unless it is already
			// nearer, so extra shows still get counted; with atLeast 1 and a page at 300 ms, the
			// loop ends near 800 ms.
			if (pages.size() >= atLeast && end - System.currentTimeMillis() > 500) {
				end = System.currentTimeMillis() + 500;
			}
		} while (System.currentTimeMillis() < end);
		return pages;
	}
}
