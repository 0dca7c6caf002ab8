/*
 * Robolectric tests of the camera wallpaper service and its static front-camera check. The first
 * test drives one engine by hand through its lifecycle. It checks that only the first live engine
 * gets a DeviceCamera callback on its surface, that the preview pauses and resumes with screen off
 * and on broadcasts, and that destroying the surface and engine releases everything. It also
 * checks that a later engine gets a fresh DeviceCamera. The second test builds camera lists
 * through ShadowCamera and asserts the id or code Front_CamDeviceCheck returns for each.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * ShadowCameras records the last opened camera in lastOpened, which is how the test reaches the
 * camera the engine opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameras.class)
public class AppoTransparentViewTest {

	@Before
	public void noWallpaperRuns() {
		// Cleared so the first engine in each test starts as if no wallpaper had run.
		AppoTransparentView.isViewapprunning = false;
		AppoTransparentView.lastDeviceCamera = null;
	}

	@Test
	public void engineShowsCameraPreviewOnItsSurface() {
		ServiceController<AppoTransparentView> controller = Robolectric.buildService(AppoTransparentView.class).create();
		AppoTransparentView service = controller.get();
		WallpaperSurface surface = new WallpaperSurface();
		// No wallpaper host runs here, so the engine is created and given its surface by direct
		// calls.
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(surface);
		assertTrue(service.fetchBooleanData("run"));
		assertTrue(AppoTransparentView.isViewapprunning);
		DeviceCamera deviceCamera = AppoTransparentView.lastDeviceCamera;
		assertArrayEquals(new Object[] { deviceCamera }, surface.getCallbacks());

		// While the first engine is alive, a second one reuses the same DeviceCamera and adds no
		// callback to its own surface.
		WallpaperSurface second = new WallpaperSurface();
		service.onCreateEngine().onCreate(second);
		assertSame(deviceCamera, AppoTransparentView.lastDeviceCamera);
		assertNull(second.getCallbacks());

		// Creating the surface fires the DeviceCamera callback, which opens the camera and starts
		// a preview at 90 degrees on this surface.
		surface.create();
		ShadowCamera camera = shadowOf(ShadowCameras.lastOpened);
		assertTrue(camera.isPreviewing());
		assertEquals(90, camera.getDisplayOrientation());
		assertSame(surface, camera.getPreviewDisplay());

		service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The main looper is idled so the broadcast reaches the receiver before preview state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(camera.isPreviewing());
		service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(camera.isPreviewing());

		// Destroying the surface releases the camera and unregisters the screen receiver.
		surface.destroy();
		assertTrue(camera.isReleased());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_ON)));

		// Once the engine is destroyed, the next engine gets a new DeviceCamera registered on its
		// surface.
		engine.onDestroy();
		WallpaperSurface next = new WallpaperSurface();
		service.onCreateEngine().onCreate(next);
		assertNotSame(deviceCamera, AppoTransparentView.lastDeviceCamera);
		assertArrayEquals(new Object[] { AppoTransparentView.lastDeviceCamera }, next.getCallbacks());
		// Destroying the service clears both the static running flag and the stored "run" value.
		controller.destroy();
		assertFalse(AppoTransparentView.isViewapprunning);
		assertFalse(service.fetchBooleanData("run"));
	}

	@Test
	public void frontCamDeviceCheckGivesTheCameraOfEachBranch() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowPackageManager packages = shadowOf(context.getPackageManager());
		// Traced cases without the camera feature: no cameras gives -100, a front camera at id 0
		// gives 0, and adding a back camera at id 1 gives 1.
		packages.setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		ShadowCamera.clearCameraInfo();
		assertEquals(-100, AppoTransparentView.Front_CamDeviceCheck(context));
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
		assertEquals(0, AppoTransparentView.Front_CamDeviceCheck(context));
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
		assertEquals(1, AppoTransparentView.Front_CamDeviceCheck(context));

		// With the feature on, adding a second back camera at id 2 still gives 1. A front camera
		// alone gives -101 and a toast.
		packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		addCamera(2, Camera.CameraInfo.CAMERA_FACING_BACK);
		assertEquals(1, AppoTransparentView.Front_CamDeviceCheck(context));
		ShadowCamera.clearCameraInfo();
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
		assertEquals(-101, AppoTransparentView.Front_CamDeviceCheck(context));
		assertEquals("No front facing camera found.", ShadowToast.getTextOfLatestToast());
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		// Registers the info under the given id so the shadow camera list reports it.
		ShadowCamera.addCameraInfo(id, info);
	}
}
