/*
 * Binds the camera preview to a wallpaper surface and pauses it while the screen is off. The
 * constructor registers the instance as the surface's callback and also registers a screen on/off
 * receiver. surfaceCreated opens the camera and starts the preview. surfaceDestroyed, or an
 * outside call to releaseCameraPreview, frees the camera and unregisters the receiver.
 */
package appo.transparent.phonescreen.transparentscreen.prank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.PowerManager;
import android.view.SurfaceHolder;

public class DeviceCamera implements SurfaceHolder.Callback {

	private BroadcastReceiver broadcast_receiver;
	private Camera device_camera;
	private SurfaceHolder viewsurfaceHolder;
	private Context myCtx;
	/**
	 * Static, so all instances share it; it is set only in surfaceChanged and cleared on release.
	 */
	private static boolean runningSurfacePreview = false;

	public DeviceCamera(SurfaceHolder surfaceholder, Context context) {
		IntentFilter inf = new IntentFilter(Intent.ACTION_SCREEN_ON);
		inf.addAction(Intent.ACTION_SCREEN_OFF);
		broadcast_receiver = new ScreenTurnOnOFFReciever();
		myCtx = context;
		viewsurfaceHolder = surfaceholder;
		// Older platforms need the push-buffer type for camera preview surfaces; newer ones ignore
		// it.
		viewsurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		viewsurfaceHolder.addCallback(this);
		context.registerReceiver(broadcast_receiver, inf);
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		if (device_camera != null) {
			if (runningSurfacePreview) {
				device_camera.stopPreview();
			}
			device_camera.startPreview();
			runningSurfacePreview = true;
		}
	}

	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			if (device_camera == null) {
				// Camera.open() with no id opens the first back-facing camera, whose preview is
				// turned 90 degrees and drawn into the wallpaper holder. Any failure is printed
				// and leaves the wallpaper with no preview.
				device_camera = Camera.open();
				device_camera.setDisplayOrientation(90);
				device_camera.setPreviewDisplay(viewsurfaceHolder);
			}
			device_camera.startPreview();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		if (device_camera != null)
			releaseCameraPreview();
	}

	public void releaseCameraPreview() {
		if (device_camera != null) {
			device_camera.stopPreview();
			device_camera.setPreviewCallback(null);
			device_camera.release();
			device_camera = null;
		}
		myCtx.unregisterReceiver(broadcast_receiver);
		runningSurfacePreview = false;
	}

	public class ScreenTurnOnOFFReciever extends BroadcastReceiver {
		private Context act_ctx;
		private boolean bool_offScreen;

		@Override
		public void onReceive(Context c, Intent intent) {
			act_ctx = c;
			PowerManager powermanager = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock is held only while the preview is stopped or started, then
			// released.
			PowerManager.WakeLock wl = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");
			wl.acquire();

			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				bool_offScreen = true;
				if (device_camera != null)
					device_camera.stopPreview();
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				bool_offScreen = false;
				if (device_camera != null)
					device_camera.startPreview();
			}
			wl.release();

		}
	}
}
