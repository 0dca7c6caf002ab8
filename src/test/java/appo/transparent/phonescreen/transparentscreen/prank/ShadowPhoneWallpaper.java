package appo.transparent.phonescreen.transparentscreen.prank;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the phone's wallpaper service, which Robolectric 4.18.1 cannot load on SDK 35: it
 * keeps the resource set as the still wallpaper.
 */
@Implements(WallpaperManager.class)
public class ShadowPhoneWallpaper {

	public static int stillWallpaper;

	@Implementation
	protected void setResource(int resid) {
		stillWallpaper = resid;
	}
}
