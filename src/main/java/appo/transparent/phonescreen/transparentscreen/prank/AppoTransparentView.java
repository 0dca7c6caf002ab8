/*
 * Provides the live wallpaper whose engine hands its surface to a DeviceCamera, so the camera
 * preview becomes the home-screen background. The running state is kept twice: the static
 * isViewapprunning for Ice Cream Sandwich and later, and the "run" preference for older versions.
 * The static lastDeviceCamera holds the current camera owner, and a new engine that finds the
 * wallpaper not running releases that owner before creating its own.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

public class AppoTransparentView extends WallpaperService {

	public static String APPOTAG = "Transparent Cam";
	public static boolean isViewapprunning = false;

	SharedPreferences appoprefs;
	DeviceCamera deviceCamera;
	public static DeviceCamera lastDeviceCamera;

	/**
	 * The preferences must be open before the engine exists, because the engine's onCreate writes
	 * "run" through setBooleanData.
	 */
	public Engine onCreateEngine() {
		appoprefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		return new TransparentAppEngine();
	}

	public void onCreate() {
		super.onCreate();
	}

	public void onDestroy() {
		setBooleanData("run", false);
		isViewapprunning = false;
		super.onDestroy();
	}

	/**
	 * Without the camera feature flag, returns 1 or 0 for the first of cameras 1 and 0 that opens,
	 * or -100 if neither opens. Otherwise it returns findDeviceBackCamera's index, or -101 after a
	 * toast when that index is -1.
	 */
	public static int Front_CamDeviceCheck(Context context) {
		int cameraId = 1;
		if (!context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			// Without the camera feature flag, probe camera 1 first, then camera 0
			try {
				Camera.open(1).release();
				return cameraId;
			} catch (Exception exception) {
			}
			cameraId = -100;
			try {
				Camera.open(0).release();
				cameraId = 0;
			} catch (Exception exception) {
			}
		} else {
			cameraId = findDeviceBackCamera();
			if (cameraId < 0) {
				Toast.makeText(context, "No front facing camera found.", Toast.LENGTH_LONG)
						.show();
				cameraId = -101;
			}
		}
		return cameraId;
	}

	/**
	 * Returns the first back-facing index or -1; with camera 0 front-facing and camera 1
	 * back-facing it returns 1.
	 */
	private static int findDeviceBackCamera() {

		int bk_cam_id = -1;

		int device_num_cam = Camera.getNumberOfCameras();

		for (int i = 0; i < device_num_cam; i++) {
			Camera.CameraInfo cam_info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, cam_info);
			if (cam_info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				bk_cam_id = i;
				break;
			}
		}
		return bk_cam_id;
	}

	public void setBooleanData(String keyName, boolean val) {
		SharedPreferences.Editor editor = appoprefs.edit();
		editor.putBoolean(keyName, val);
		editor.commit();
	}

	public boolean fetchBooleanData(String keyName) {
		return appoprefs.getBoolean(keyName, false);
	}

	private class TransparentAppEngine extends Engine {

		private boolean appisresuming;
		private boolean isVisible = false;

		public void onCreate(SurfaceHolder surfaceholder) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Only an engine created while nothing is running gets a DeviceCamera; an engine
				// created while the flag is set gets none.
				if (!isViewapprunning) {
					setBooleanData("run", true);
					isViewapprunning = true;
					try {
						// A failure while releasing the previous camera is ignored, so a new
						// DeviceCamera is still created.
						if (lastDeviceCamera != null) {
							lastDeviceCamera.releaseCameraPreview();
						}
					} catch (Exception exception) {
					}
					deviceCamera = new DeviceCamera(surfaceholder,
							AppoTransparentView.this);
					lastDeviceCamera = deviceCamera;
				}
			} else {
				if (!fetchBooleanData("run")) {
					setBooleanData("run", true);
					try {
						if (lastDeviceCamera != null) {
							lastDeviceCamera.releaseCameraPreview();
						}
					} catch (Exception exception) {
					}
					deviceCamera = new DeviceCamera(surfaceholder,
							AppoTransparentView.this);
					lastDeviceCamera = deviceCamera;
				}
			}
			super.onCreate(surfaceholder);

		}

		public void onVisibilityChanged(boolean visible) {
			isVisible = visible;
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
		}

		/**
		 * Clears only the static flag; the "run" preference stays true until the service itself is
		 * destroyed.
		 */
		public void onDestroy() {
			super.onDestroy();
			isViewapprunning = false;
		}
	}
}
