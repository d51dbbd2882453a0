package com.cymefen.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import com.cymefen.autoquery.AutoQueryTest;
import com.evrerio.adon.android.utils.LocationTracker;

import standin.AdSite;
import standin.Server;

/** The banner rotation, from AutoQuery's start by the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class AdRotationTest {
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	@After
	public void stopBanner() throws Exception {
		if (!activity.isDestroyed()) {
			AutoQueryTest.stopBanner(ReflectionHelpers.getField(activity, "startupManager"));
		}
	}

	private AdBannerManager start() throws Exception {
		Server.start();
		Application app = RuntimeEnvironment.getApplication();
		// the manifest's permissions, granted as an installed app has them
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 17;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
		activity = controller.get();
		AdBannerManager manager = ReflectionHelpers.getField(activity, "startupManager");
		for (int i = 0; i < 200 && !(manager.started && manager.viewLoadCounts[AdNetworkIds.houseAdId] > 0); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(25);
		}
		return manager;
	}

	private static void assertShownAlone(AdBannerManager manager, View shown) {
		for (View view : manager.adViews) {
			assertEquals(view == shown ? View.VISIBLE : View.GONE, view.getVisibility());
		}
	}

	@Test
	public void configBuildsEachNetworksSlotAndTicksShowTheLoadedSlotsInTurn() throws Exception {
		AdBannerManager manager = start();
		assertTrue(manager.adViews[AdNetworkIds.houseAdId] instanceof AdWebView);
		assertTrue(manager.adViews[AdNetworkIds.juId] instanceof com.huawei.juad.android.h);
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			String text = String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(toast), "text"));
			assertFalse(text, text.contains("Missing Permission"));
		}
		assertTrue(manager.adViews[AdNetworkIds.vponId] instanceof com.evrerio.adon.android.k);
		assertTrue(manager.adViews[AdNetworkIds.baiduId] instanceof com.baidu.mobads.AdView);
		assertTrue(manager.adViews[AdNetworkIds.adChinaId] instanceof com.adchina.android.ads.views.AdView);
		assertTrue(manager.adViews[AdNetworkIds.youmiId] instanceof net.youmi.android.AdView);
		assertEquals(2, manager.viewLoadCounts[AdNetworkIds.houseAdId]);
		assertEquals(2, manager.viewLoadCounts[AdNetworkIds.baiduId]);
		assertEquals(2, manager.viewLoadCounts[AdNetworkIds.adChinaId]);
		assertEquals(2, manager.viewLoadCounts[AdNetworkIds.youmiId]);
		assertEquals(0, manager.viewLoadCounts[AdNetworkIds.vponId]); // no DES key: Vpon's request fails

		new AdRefreshTask(manager).run();
		View first = manager.currentView;
		assertShownAlone(manager, first);
		new AdRefreshTask(manager).run();
		assertNotSame(first, manager.currentView);
		assertShownAlone(manager, manager.currentView);

		// the location tracker outlives the screen; the Vpon view leaves it with the window
		List<?> listeners = ReflectionHelpers.getField(LocationTracker.getInstance(activity), "listeners");
		assertTrue(listeners.contains(manager.adViews[AdNetworkIds.vponId]));
		stopBanner();
		controller.destroy();
		assertFalse(listeners.contains(manager.adViews[AdNetworkIds.vponId]));
	}

	@Test
	public void unknownPackageFallsBackToTheBuiltInLine() throws Exception {
		start();
		String networks = AdSite.NETWORKS.remove(activity.getPackageName());
		try {
			AdBannerManager manager = new AdBannerManager(activity);
			new AdRefreshTask(manager).run();
			assertTrue(manager.started);
			assertTrue(manager.adViews[0] instanceof AdWebView);
			assertTrue(manager.adViews[1] instanceof com.evrerio.adon.android.k);
			for (int i = 2; i < 6; i++) {
				assertNull(manager.adViews[i]); // HDT, MOBWIN and IZP have no branch
			}
		} finally {
			AdSite.NETWORKS.put(activity.getPackageName(), networks);
		}
	}
}
