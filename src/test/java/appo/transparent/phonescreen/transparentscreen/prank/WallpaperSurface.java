package appo.transparent.phonescreen.transparentscreen.prank;

import android.view.SurfaceHolder;

import com.android.internal.view.BaseSurfaceHolder;

/**
 * The surface that the phone's wallpaper host hands an engine; create and destroy tell its
 * callbacks what the host would.
 */
public class WallpaperSurface extends BaseSurfaceHolder {

	public void create() {
		for (SurfaceHolder.Callback callback : getCallbacks()) {
			callback.surfaceCreated(this);
		}
	}

	public void destroy() {
		for (SurfaceHolder.Callback callback : getCallbacks()) {
			callback.surfaceDestroyed(this);
		}
	}

	@Override
	public void onUpdateSurface() {
	}

	@Override
	public void onRelayoutContainer() {
	}

	@Override
	public boolean onAllowLockCanvas() {
		return false;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
