package com.huawei.juad.android;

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

import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.model.TaskRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import standin.Server;

/** The banner manager's JU slot, driven as AdNetworkDispatcher drives it. */
@RunWith(RobolectricTestRunner.class)
public class JuBannerTest {
	Server server;
	Activity activity;
	final List<String> calls = new ArrayList<String>();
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

	/** Stops this test's banners from rotating into the next test. */
	@After
	public void tearDown() {
		for (h view : views) {
			view.isActive = false;
		}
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

	/** As the dispatcher: new h(activity, key), added to the container, a(g), a(). */
	h startSlot(String key) {
		h view = new h(activity, key);
		views.add(view);
		RelativeLayout container = new RelativeLayout(activity);
		activity.setContentView(container);
		container.addView(view);
		view.a(new g() {
			public void a() {
				calls.add("start");
			}

			public void b() {
				calls.add("stop");
			}
		});
		view.a();
		return view;
	}

	/** Starts the slot and waits for its banner, its page loaded. */
	h showBanner(String key) throws InterruptedException {
		final h view = startSlot(key);
		waitFor(new Check() {
			public boolean done() {
				return view.webView != null && view.getVisibility() == View.VISIBLE;
			}
		});
		view.webView.getWebViewClient().onPageFinished(view.webView, null);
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
		WebView web = view.webView;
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
	public void fetchesShowsAndRotatesTheBanner() throws Exception {
		final h view = startSlot("JU1");
		view.rotateDelay = 1;
		waitFor(new Check() {
			public boolean done() {
				return view.webView != null && view.getVisibility() == View.VISIBLE;
			}
		});
		Server.Request request = server.received.get(0);
		for (Server.Request r : server.received) {
			if (r.path.equals("/result.ad")) {
				request = r;
			}
		}
		assertEquals("JU1", request.param("ADID"));
		assertNotNull(request.param("DeviceID"));
		assertEquals(String.valueOf(view.screenWidth), request.param("SzWid"));
		assertNotNull(view.inAnimation);
		view.webView.getWebViewClient().onPageFinished(view.webView, null);
		assertEquals("[start]", calls.toString());
		waitFor(new Check() {
			public boolean done() {
				return requests("/result.ad") >= 2;
			}
		});
	}

	@Test
	public void emptyReplyStopsTheSlot() throws Exception {
		final h view = startSlot("");
		waitFor(new Check() {
			public boolean done() {
				return calls.contains("stop");
			}
		});
		assertEquals(0, view.getChildCount());
	}

	@Test
	public void clickOpensTheInAppBrowserOrTheExternalOne() throws Exception {
		h view = showBanner("JU1");
		assertFalse(AdViewSize.hiad2ext);
		view.webView.getWebViewClient().shouldOverrideUrlLoading(view.webView, "http://ad.example/app.html");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://ad.example/app.html", intent.getStringExtra("url"));

		h external = showBanner("JU1ext");
		assertTrue(AdViewSize.hiad2ext);
		external.webView.getWebViewClient().shouldOverrideUrlLoading(external.webView, "http://ad.example/app.html");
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
		removeSdcard();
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
		removeSdcard();
	}

	@Test
	public void closeButtonHidesTheBannerAndReportsIt() throws Exception {
		h view = showBanner("JU5");
		View close = view.container.getChildAt(0);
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
