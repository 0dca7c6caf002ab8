package appo.transparent.phonescreen.transparentscreen.prank;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stands for the phone's cameras: like a phone, it refuses to open a camera id that it lacks, and
 * it keeps the camera last opened.
 */
@Implements(Camera.class)
public class ShadowCameras extends ShadowCamera {

	public static Camera lastOpened;

	@Implementation
	protected static Camera open() {
		lastOpened = ShadowCamera.open();
		return lastOpened;
	}

	@Implementation
	protected static Camera open(int cameraId) {
		if (cameraId >= Camera.getNumberOfCameras()) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		lastOpened = ShadowCamera.open(cameraId);
		return lastOpened;
	}
}
