package com.cymefen.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.Server;

/** The banner manager's VPON slot, made by AdNetworkDispatcher from a "VPON:2:<licence key>" entry. */
@RunWith(RobolectricTestRunner.class)
public class VponBranchTest {

	@Test
	public void requestIsBuiltThenEndsInTheFailureCallbackWithoutTheDesKey() throws Exception {
		Server server = Server.start();
		server.received.clear();
		AdBannerManager manager = new AdBannerManager(Robolectric.buildActivity(Activity.class).setup().get());
		new AdNetworkDispatcher(manager, "VPON", 2, "VPON:2:8a808182-vpon-license-key-0001".split(":")).run();
		assertTrue(manager.adViews[AdNetworkIds.vponId] instanceof com.evrerio.adon.android.k);
		for (int i = 0; i < 200 && ShadowLog.getLogsForTag("Vpon:Fail To ReceiveAd").isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		assertEquals(1, ShadowLog.getLogsForTag("Vpon:Fail To ReceiveAd").size());
		assertEquals(0, manager.viewLoadCounts[AdNetworkIds.vponId]);
		assertFalse(ShadowLog.getLogsForTag("phone special id").isEmpty()); // the request JSON was built
		for (Server.Request request : server.received) {
			assertFalse(request.host.endsWith("ads.example"));
		}
	}
}
