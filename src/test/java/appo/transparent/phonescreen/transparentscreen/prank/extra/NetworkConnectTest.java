/*
 * Table test for the two network helpers: each row sets the active NetworkInfo through the
 * ConnectivityManager shadow, then checks that NetworkConnect and NetworkSpeed give the same
 * connected, Wi-Fi, mobile and fast answers, and that NetworkConnect names the connection.
 */
package appo.transparent.phonescreen.transparentscreen.prank.extra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void answersForEachNetwork() {
		// connected, Wi-Fi, mobile, fast, then the label
		check(network(ConnectivityManager.TYPE_WIFI, 0, true), true, true, false, true, "wifi");
		// LTE and UMTS count as fast while EDGE does not, labelled 4G, 3G and 2G.
		check(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true), true, false, true, true, "4G");
		check(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true), true, false, true, false, "2G");
		check(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, true), true, false, true, true, "3G");
		// A Wi-Fi network still connecting counts as nothing and is labelled NA, the same as no
		// network at all.
		check(network(ConnectivityManager.TYPE_WIFI, 0, false), false, false, false, false, "NA");
		check(null, false, false, false, false, "NA");
	}

	private NetworkInfo network(int type, int subType, boolean connected) {
		// The connected flag picks both the detailed and the plain state; not connected means
		// CONNECTING, so an info object still exists, and it is always marked available.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING,
				type, subType, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING);
	}

	private void check(NetworkInfo info, boolean connected, boolean wifi, boolean mobile, boolean fast, String label) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		assertEquals(connected, NetworkConnect.isConnected(context));
		assertEquals(wifi, NetworkConnect.isConnectedWifi(context));
		assertEquals(mobile, NetworkConnect.isConnectedMobile(context));
		assertEquals(fast, NetworkConnect.isConnectedFast(context));
		// Only NetworkConnect gives a label, and NetworkSpeed's fast answer comes from
		// isConnectionFastest.
		assertEquals(label, NetworkConnect.ConnectedType(context));
		assertEquals(connected, NetworkSpeed.isConnected(context));
		assertEquals(wifi, NetworkSpeed.isConnectedWifi(context));
		assertEquals(mobile, NetworkSpeed.isConnectedMobile(context));
		assertEquals(fast, NetworkSpeed.isConnectionFastest(context));
	}
}
