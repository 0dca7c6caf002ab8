/*
 * Builds IntertitalActivity straight from an intent, as Splash starts it, and checks what it does
 * with the "data" HTML and the optional "url" click target. The page goes into the WebView,
 * followed links and taps open an external viewer, the close button finishes the activity, and
 * with no extras nothing loads and the activity stays.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import appo.transparent.phonescreen.transparentscreen.prank.AdServer;
import appo.transparent.phonescreen.transparentscreen.prank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntertitalActivityTest {

	@Test
	public void showsTheAdAndClosesOnItsButton() throws Exception {
		String page = AdServer.adPage();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntertitalActivity.class).putExtra("data", page);
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class, intent).setup().get();
		WebView web = ad.findViewById(R.id.fulladWebView_intertital);
		// The page goes in through loadDataWithBaseURL, not loadUrl.
		assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);

		String link = "http://www.adhost.example/click";
		// true means the WebView does not follow the link itself; the activity starts an
		// ACTION_VIEW for it instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent opened = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(link), opened.getData());

		// Only a press is sent, so the close button must react on ACTION_DOWN.
		touchDown(ad.findViewById(R.id.clearbutton));
		assertTrue(ad.isFinishing());
	}

	@Test
	public void tappingTheAdOpensItsClickTarget() {
		String target = "http://www.adhost.example/target";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntertitalActivity.class).putExtra("data", "<p>Ad</p>").putExtra("url", target);
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class, intent).setup().get();
		// With a "url" extra, a press on the WebView opens that target and finishes the activity.
		touchDown(ad.findViewById(R.id.fulladWebView_intertital));
		Intent opened = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(target), opened.getData());
		assertTrue(ad.isFinishing());
	}

	@Test
	public void loadsNothingWithoutExtras() {
		IntertitalActivity ad = Robolectric.buildActivity(IntertitalActivity.class).setup().get();
		WebView web = ad.findViewById(R.id.fulladWebView_intertital);
		// null shows loadDataWithBaseURL was never called.
		assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
		assertFalse(ad.isFinishing());
	}

	private static void touchDown(View view) {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (0, 0) with no matching up event.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}
}
