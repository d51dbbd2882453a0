package com.wiyun.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.wiyun.common.util.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class WiyunTest {

	static final String CONFIG = "{\"event_url\":\"http://r.adservice.example/event\",\"commit_url\":\"r.adservice.example/commit\"}";
	Application app;

	/**
	 * A fresh SDK on a device without a connection that goes through a carrier's proxy: the SDK
	 * then takes the http URLs it names beside its https ones, which the stand-in serves.
	 */
	@Before
	public void setUp() {
		Server.start();
		app = RuntimeEnvironment.getApplication();
		Analytics.appContext = null;
		Analytics.initialized = false;
		Analytics.eventUrl = null;
		Analytics.commitUrl = null;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		System.setProperty("http.proxyHost", "localhost");
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
	}

	static List<Server.Request> requests(String path) {
		List<Server.Request> found = new ArrayList<Server.Request>();
		synchronized (Server.start().received) {
			for (Server.Request request : Server.start().received) {
				if (request.host.equals("r.adservice.example") && request.path.equals(path))
					found.add(request);
			}
		}
		return found;
	}

	interface Condition {
		boolean holds();
	}

	static void await(Condition condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.holds(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.holds());
	}

	/** Starts the SDK through its receiver with the configuration fetched just now. */
	void bootConfigured() {
		app.getSharedPreferences("wiyun", 0).edit().putString("wic_s", CONFIG)
				.putString("wic_slg", String.valueOf(System.currentTimeMillis())).commit();
		app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootFetchesTheConfigurationSavesItAndSchedulesUpdates() throws Exception {
		final int before = requests("/config").size();
		app.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED"));
		await(new Condition() {
			public boolean holds() {
				return !shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty();
			}
		});
		Server.Request request = requests("/config").get(before);
		assertEquals("POST", request.method);
		assertEquals("com.cymefen.autoquery", request.param("pkg"));
		assertTrue(request.body.length > 0);
		assertTrue(new Preferences("wic_s").getString().contains("r.adservice.example/commit"));
		assertTrue(new Preferences("wic_slg").getLong() > 0);
		assertEquals("r.adservice.example/commit", Analytics.commitUrl);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(3600000L, alarm.getIntervalMs());
		assertFalse(shadowOf(app).getReceiversForIntent(new Intent("com.wiyun.common.update")).isEmpty());
	}

	@Test
	public void aRecentConfigurationIsReadNotFetchedAndWifiTurnsToHttps() throws Exception {
		int before = requests("/config").size();
		bootConfigured();
		assertEquals("r.adservice.example/commit", Analytics.commitUrl);
		assertEquals("r.adservice.example/event", Analytics.eventUrl);
		assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
		Thread.sleep(200);
		assertEquals(before, requests("/config").size());

		// without a connection, through the proxy: plain http; once wifi connects: https
		assertEquals("http://r.adservice.example/commit", Analytics.getCommitEndpoint());
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		app.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", wifi));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://r.adservice.example/config", Analytics.getConfigUrl());
	}

	@Test
	public void theUpdateAlarmSendsOneReportADayAndDropsStaleDownloads() throws Exception {
		bootConfigured();
		final List<?> pending = ReflectionHelpers.getStaticField(Class.forName("com.wiyun.common.download.PackageTracker"), "pendingEntries");
		pending.clear();
		Object stale = ReflectionHelpers.callConstructor(Class.forName("com.wiyun.common.download.PendingEntry"));
		ReflectionHelpers.setField(stale, "packageName", "com.example.old");
		((List<Object>) pending).add(stale);
		final int before = requests("/commit").size();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
		await(new Condition() {
			public boolean holds() {
				return requests("/commit").size() == before + 1 && pending.isEmpty();
			}
		});
		Server.Request report = requests("/commit").get(before);
		assertEquals("com.cymefen.autoquery", report.param("pkg"));
		assertTrue(new Preferences("wic_lt").getString().contains("pkg:"));

		// the next update of the day is not reported
		app.sendBroadcast(new Intent("com.wiyun.common.update"));
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		assertEquals(before + 1, requests("/commit").size());
	}

	@Test
	public void theBrowserShowsThePageAndItsDownloadIsLaunchedOnceInstalled() throws Exception {
		bootConfigured();
		final int before = requests("/event").size();
		Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse("http://r.adservice.example/apk/game.apk"));
		download.putExtra(Intent.EXTRA_PACKAGE_NAME, "com.example.game").putExtra(Intent.EXTRA_TITLE, "Game");
		Intent intent = new Intent(app, SimpleBrowserActivity.class).putExtra("page_url", "http://r.adservice.example/page")
				.putExtra("down_intent", download);
		ActivityController<SimpleBrowserActivity> controller = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup();
		SimpleBrowserActivity activity = controller.get();
		WebView web = (WebView) activity.findViewById(ResourceHelper.getId("wy_web"));
		assertEquals("http://r.adservice.example/page", shadowOf(web).getLastLoadedUrl());

		activity.findViewById(ResourceHelper.getId("wy_btn_download")).performClick();
		assertTrue(activity.isFinishing());
		await(new Condition() {
			public boolean holds() {
				return requests("/event").size() >= before + 2 && shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
		assertTrue(install.getData().getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		// the start and end events are posted from their own threads, in either order
		Server.Request started = requests("/event").get(before);
		if (!"download".equals(started.param("pe"))) {
			started = requests("/event").get(before + 1);
		}
		assertEquals("download", started.param("pe"));
		assertEquals("com.example.game", started.param("nid"));
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());

		// the package comes: its launcher activity is started
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = "com.example.game";
		launcher.activityInfo.name = "com.example.game.Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"), launcher);
		// (Robolectric registers the manifest's receivers without their data filters: delivered directly)
		new WiLauncher().onReceive(app, new Intent("android.intent.action.PACKAGE_ADDED", Uri.parse("package:com.example.game")));
		await(new Condition() {
			public boolean holds() {
				return shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		assertEquals("com.example.game.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aLaunchBroadcastStartsItsIntentOnlyForThisApp() throws Exception {
		bootConfigured();
		Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("http://r.adservice.example/page"));
		Intent other = new Intent("com.wiyun.common.FIT").putExtra("wce_pkg", "com.example.other").putExtra(Intent.EXTRA_INTENT, target);
		app.sendBroadcast(other);
		Intent mine = new Intent("com.wiyun.common.DAP").putExtra("wce_pkg", "com.cymefen.autoquery").putExtra(Intent.EXTRA_INTENT, target);
		app.sendBroadcast(mine);
		await(new Condition() {
			public boolean holds() {
				return shadowOf(app).peekNextStartedActivity() != null;
			}
		});
		assertEquals(target.getData(), shadowOf(app).getNextStartedActivity().getData());
		Thread.sleep(100);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
