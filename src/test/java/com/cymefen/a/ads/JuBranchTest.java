package com.cymefen.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.huawei.juad.android.BrowserActivity;
import com.huawei.juad.android.h;
import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.model.TaskRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import standin.Server;

/** The banner manager's JU slot, made by AdNetworkDispatcher from a "JU:1:<ADID>" entry. */
@RunWith(RobolectricTestRunner.class)
public class JuBranchTest {
	Server server;
	Activity activity;
	AdBannerManager manager;
	final List<h> views = new ArrayList<h>();

	interface Check {
		boolean done();
	}

	@Before
	public void setUp() {
		server = Server.start();
		server.received.clear();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the state an earlier test's ad and download leave behind
		TaskRegistry.getTasks().clear();
		h.reportUrl = "";
	}

	/** Stops this test's banners from rotating into the next test and removes its downloads. */
	@After
	public void tearDown() {
		for (h view : views) {
			view.dispatchWindowVisibilityChanged(View.GONE);
		}
		removeSdcard();
	}

	/** The device's sdcard: the downloads go to the relative sdcard/juadDownload/. */
	static File sdcard() {
		File sdcard = new File("sdcard");
		sdcard.mkdir();
		return sdcard;
	}

	static void removeSdcard() {
		File dir = new File("sdcard/juadDownload");
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		dir.delete();
		new File("sdcard").delete();
	}

	static void waitFor(Check check) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (check.done()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** The dispatcher's JU branch for this ADID, with a new banner manager. */
	h startSlot(String adId) {
		manager = new AdBannerManager(activity);
		new AdNetworkDispatcher(manager, "JU", 1, ("JU:1:" + adId).split(":")).run();
		views.add(manager.juView);
		return manager.juView;
	}

	static WebView web(h view) {
		return ReflectionHelpers.getField(view, "webView");
	}

	/** Starts the slot and waits for its banner, its page loaded. */
	h showBanner(String key) throws InterruptedException {
		final h view = startSlot(key);
		waitFor(new Check() {
			public boolean done() {
				return web(view) != null && view.getVisibility() == View.VISIBLE;
			}
		});
		web(view).getWebViewClient().onPageFinished(web(view), null);
		return view;
	}

	/** Waits for the report of this action type. */
	void waitForReport(final String type) throws InterruptedException {
		waitFor(new Check() {
			public boolean done() {
				synchronized (server.received) {
					for (Server.Request r : server.received) {
						if (r.path.equals("/report.ad") && type.equals(r.param("type"))) {
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	/** The in-app browser, opened by a click on the banner. */
	BrowserActivity openBrowser(h view) {
		WebView web = web(view);
		web.getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/app.html");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
	}

	int requests(String path) {
		int n = 0;
		synchronized (server.received) {
			for (Server.Request r : server.received) {
				if (r.path.equals(path)) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void fetchesShowsAndRotatesTheBannerAndTellsTheManager() throws Exception {
		final h view = startSlot("JU1");
		ReflectionHelpers.setField(view, "rotateDelay", 1L);
		waitFor(new Check() {
			public boolean done() {
				return web(view) != null && view.getVisibility() == View.VISIBLE;
			}
		});
		Server.Request request = null;
		for (Server.Request r : server.received) {
			if (r.path.equals("/result.ad")) {
				request = r;
			}
		}
		assertEquals("JU1", request.param("ADID"));
		assertNotNull(request.param("DeviceID"));
		assertEquals(String.valueOf(AdViewSize.getWidth()), request.param("SzWid"));
		assertNotNull(ReflectionHelpers.getField(view, "inAnimation"));
		web(view).getWebViewClient().onPageFinished(web(view), null);
		assertEquals(2, manager.viewLoadCounts[AdNetworkIds.juId]);
		waitFor(new Check() {
			public boolean done() {
				return requests("/result.ad") >= 2;
			}
		});
	}

	@Test
	public void noAdOrAFailedPageTellsTheManagerItFailed() throws Exception {
		final h view = startSlot("nofill");
		waitFor(new Check() {
			public boolean done() {
				return !ShadowLog.getLogsForTag("Ju:Fail To ReceiveAd").isEmpty();
			}
		});
		assertEquals(0, view.getChildCount());
		h shown = showBanner("JU8");
		web(shown).getWebViewClient().onReceivedError(web(shown), -2, "failed", "http://ad.example/");
		assertEquals(2, ShadowLog.getLogsForTag("Ju:Fail To ReceiveAd").size());
	}

	@Test
	public void clickOpensTheInAppBrowserOrTheExternalOne() throws Exception {
		h view = showBanner("JU1");
		assertFalse(AdViewSize.hiad2ext);
		web(view).getWebViewClient().shouldOverrideUrlLoading(web(view), "http://ad.example/app.html");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://ad.example/app.html", intent.getStringExtra("url"));

		h external = showBanner("JU1ext");
		assertTrue(AdViewSize.hiad2ext);
		web(external).getWebViewClient().shouldOverrideUrlLoading(web(external), "http://ad.example/app.html");
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://ad.example/app.html", intent.getDataString());
	}

	@Test
	public void browserShowsThePageAndReportsTheAction() throws Exception {
		BrowserActivity browser = openBrowser(showBanner("JU2"));
		assertEquals("http://ad.example/app.html", shadowOf(browser.b_3).getLastLoadedUrl());
		shadowOf(browser.b_3).getWebViewClient().shouldOverrideUrlLoading(browser.b_3, "http://ad.example/app.html?step=2");
		waitForReport("action");
	}

	@Test
	public void downloadsTheApkWithNotificationThenInstallerAndTracksInstallAndRun() throws Exception {
		sdcard();
		BrowserActivity browser = openBrowser(showBanner("JU3"));
		final NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		shadowOf(browser.b_3).getDownloadListener().onDownloadStart("http://ad.example/app.apk", "", "", "", 550);
		assertNotNull(shadowOf(notifications).getNotification(18));
		final Intent[] installer = new Intent[1];
		waitFor(new Check() {
			public boolean done() {
				installer[0] = shadowOf(activity).getNextStartedActivity();
				return installer[0] != null;
			}
		});
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		assertTrue(new File("sdcard/juadDownload/app.apk").exists());
		assertNull(shadowOf(notifications).getNotification(18));

		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = "com.example.juapp";
		ArrayList<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
		processes.add(process);
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
		activity.sendBroadcast(new Intent("android.intent.action.PACKAGE_ADDED", Uri.parse("package:com.example.juapp")));
		waitForReport("install");
		waitForReport("run");
	}

	@Test
	public void stopButtonOfTheNotificationCancelsTheDownload() throws Exception {
		sdcard();
		BrowserActivity browser = openBrowser(showBanner("JU4"));
		shadowOf(browser.b_3).getDownloadListener().onDownloadStart("http://ad.example/app.apk", "", "", "", 550);
		activity.sendBroadcast(new Intent("android.intent.action.STOP_BROADCAST"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("delete task success!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeButtonHidesTheBannerAndReportsIt() throws Exception {
		h view = showBanner("JU5");
		View close = ((RelativeLayout) ReflectionHelpers.getField(view, "container")).getChildAt(0);
		assertNotNull(close.getBackground()); // ad/juad_close.9.png
		close.performClick();
		assertEquals(View.INVISIBLE, view.getVisibility());
		waitForReport("closeBanner");
	}

	@Test
	public void positionReportPutsTheLocationIntoTheAdRequest() throws Exception {
		startSlot("JU6");
		waitFor(new Check() {
			public boolean done() {
				return requests("/loc/json") > 0 && AdViewSize.sizeText.contains("geoCTY=%E5%B9%BF%E5%B7%9E%E5%B8%82");
			}
		});
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(23.1);
		location.setLongitude(113.3);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		AdViewSize.sizeText = "";
		startSlot("JU7");
		waitFor(new Check() {
			public boolean done() {
				return requests("/maps/geo") > 0 && AdViewSize.sizeText.contains("geoPV=%E5%B9%BF%E4%B8%9C%E7%9C%81");
			}
		});
	}
}
