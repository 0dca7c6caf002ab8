/*
 * Calls each EngineNetHandler request against AdServer on the loopback address, checking the
 * result and the User-Agent the server saw, then checks that a port with nothing listening gives
 * null.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import appo.transparent.phonescreen.transparentscreen.prank.AdServer;
import appo.transparent.phonescreen.transparentscreen.prank.Splash;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineNetHandlerTest {

	@Test
	public void requestsReachTheServerWithTheAdUserAgent() throws Exception {
		String page = AdServer.start();
		// Cleared before each call, so a match proves this request sent Splash.AD_USERAGENT.
		AdServer.lastUserAgent = null;
		assertEquals(AdServer.adPage(), EngineNetHandler.getAppDataFrmUrl(page));
		assertEquals(Splash.AD_USERAGENT, AdServer.lastUserAgent);

		HashMap<String, String> form = new HashMap<String, String>();
		form.put("app", "transparent cam");
		AdServer.lastUserAgent = null;
		// The server echoes the POST body, so this is the form as encoded, with the space as "+".
		assertEquals("app=transparent+cam", EngineNetHandler.sendAppPostData(page, form));
		assertEquals("POST", AdServer.lastMethod);
		assertEquals(Splash.AD_USERAGENT, AdServer.lastUserAgent);

		AdServer.lastUserAgent = null;
		// A .png path makes the server answer with the launcher icon, 48 pixels wide.
		Bitmap image = EngineNetHandler.get_AdsImagesFromUrl(page.replace(".html", ".png"));
		assertEquals(48, image.getWidth());
		assertEquals(Splash.AD_USERAGENT, AdServer.lastUserAgent);

		AdServer.lastUserAgent = null;
		// This helper is expected to give null while still sending a GET with the ad user agent.
		assertNull(EngineNetHandler.get_DataFrmUrl2(page));
		assertEquals("GET", AdServer.lastMethod);
		assertEquals(Splash.AD_USERAGENT, AdServer.lastUserAgent);
	}

	@Test
	public void unreachableAddressGivesNull() {
		// Nothing listens on loopback port 1, so each connection fails.
		String closed = "http://127.0.0.1:1/ad";
		assertNull(EngineNetHandler.getAppDataFrmUrl(closed));
		assertNull(EngineNetHandler.sendAppPostData(closed, new HashMap<String, String>()));
		assertNull(EngineNetHandler.get_AdsImagesFromUrl(closed));
	}
}
