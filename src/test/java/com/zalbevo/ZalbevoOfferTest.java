package com.zalbevo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Server;
import standin.ZalbevoSite;

@RunWith(RobolectricTestRunner.class)
public class ZalbevoOfferTest {
	private static final String PKG = "com.example.offer";
	private Application app;
	private ZalbevoOfferHelpService service;
	private Thread monitor;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Server.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		setStatic(RequestParams.class, "instance", null);
		setStatic(DeviceInfo.class, "instance", null);
		ZalbevoOfferActivity.marked = false;
		clearQueues();
		setTopPackage("com.android.launcher");
	}

	@After
	public void stopMonitor() throws Exception {
		if (monitor != null) {
			// the monitor ends at its next tick when no task is running
			shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(new ArrayList<ActivityManager.RunningTaskInfo>());
			clearQueues();
			monitor.join(10000);
			assertFalse("the task monitor still runs", monitor.isAlive());
		}
	}

	@Test
	public void aMissingPermissionToastsAndFinishes() throws Exception {
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		List<String> permissions = new ArrayList<String>(Arrays.asList(info.requestedPermissions));
		permissions.remove("android.permission.READ_LOGS");
		info.requestedPermissions = permissions.toArray(new String[0]);
		setStatic(ZalbevoOfferActivity.class, "firstRun", true);
		ZalbevoOfferActivity activity = Robolectric.buildActivity(ZalbevoOfferActivity.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("权限设置不全"));
	}

	@Test
	public void theWallLoadsTheOfferListWithDeviceParamsAndToastsTrialStateOnReturn() throws Exception {
		ActivityController<ZalbevoOfferActivity> controller = Robolectric.buildActivity(ZalbevoOfferActivity.class).setup();
		final WebView web = webView(controller.get());
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && received("/zalbevo/connect") != null);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith(Config.offerListUrl + "device_id="));
		assertTrue(url, url.contains("&screen_width=") && url.contains("&publisher_user_id=") && url.contains("&pending="));

		DownloadTask unfinished = task("com.example.a", "");
		unfinished.adName = "A";
		DownloadTask credited = task("com.example.b", "");
		credited.adName = "B";
		credited.state = 1;
		ZalbevoOfferHelpService.toastOffers.addAll(Arrays.asList(unfinished, credited));
		controller.pause().stop().restart();
		assertTrue(ShadowToast.showedToast("温馨提示：A试用未完成，请点击A继续体验30秒以获得积分 ！"));
		assertTrue(ShadowToast.showedToast("B加分成功！"));
		assertEquals(2, credited.state);
	}

	@Test
	public void aDownloadLinkQueuesTheOfferAndStartsTheServiceOrLaunchesTheInstalledApp() throws Exception {
		ZalbevoOfferActivity activity = Robolectric.buildActivity(ZalbevoOfferActivity.class).setup().get();
		String html = new String(new URL(Config.offerListUrl).openStream().readAllBytes(), UTF_8);
		Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		assertTrue(href.find());
		String link = href.group(1).replace("&amp;", "&");
		DownloadListener listener = shadowOf(webView(activity)).getDownloadListener();

		listener.onDownloadStart(link, "", "", "application/vnd.android.package-archive", 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ZalbevoOfferHelpService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		DownloadTask task = (DownloadTask) ZalbevoOfferHelpService.downloadQueue.get(0);
		assertEquals(PKG, task.packageName);
		assertEquals("试玩", task.adName);
		assertEquals(3, task.activeTime);
		assertEquals("true", task.addShortcut);
		assertEquals("注册", task.type);
		assertNull(task.tipMessage);
		assertTrue(PendingPackages.getPackages().contains(PKG));
		assertTrue(ShadowToast.showedToast("试玩已加入下载队列...请稍候..."));

		install(PKG);
		listener.onDownloadStart(link, "", "", "application/vnd.android.package-archive", 0);
		assertEquals(PKG, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		assertEquals(1, ZalbevoOfferHelpService.launchedTasks.size());
	}

	@Test
	public void theServiceDownloadsQueuedApksPromptsInstallAndToastsFailures() throws Exception {
		ZalbevoOfferActivity activity = Robolectric.buildActivity(ZalbevoOfferActivity.class).setup().get();
		DownloadTask missing = task("com.example.gone", "http://downloads.example:7500/zalbevo/none.apk?x=1");
		missing.adName = "gone";
		final DownloadTask offer = task(PKG, ZalbevoSite.OFFER_LINK);
		ZalbevoOfferHelpService.downloadQueue.addAll(Arrays.asList(missing, offer));
		startService();
		waitFor(() -> ZalbevoOfferHelpService.downloadedTasks.contains(offer));
		File apk = new File(Environment.getExternalStorageDirectory(), "download/" + PKG + ".apk");
		assertEquals("APK /zalbevo/apk/" + PKG + ".apk", new String(Files.readAllBytes(apk.toPath()), UTF_8));
		assertEquals(Uri.fromFile(apk), shadowOf(activity).getNextStartedActivity().getData());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("gone下载失败...."));
		assertTrue(ZalbevoOfferHelpService.downloadQueue.isEmpty());
	}

	@Test
	public void anInstalledOfferIsLaunchedWithItsShortcutWatchedForItsActiveTimeAndReported() throws Exception {
		ZalbevoOfferActivity activity = Robolectric.buildActivity(ZalbevoOfferActivity.class).setup().get();
		install(PKG);
		setTopPackage(PKG);
		final DownloadTask offer = task(PKG, ZalbevoSite.OFFER_LINK);
		offer.startTime = offer.lastInstallTime = System.currentTimeMillis();
		ZalbevoOfferHelpService.downloadedTasks.add(offer);
		PendingPackages.addPackage(PKG);
		startService();
		waitFor(() -> offer.state == 1 && !ZalbevoOfferHelpService.launchedTasks.contains(offer));
		assertFalse(PendingPackages.getPackages().contains(PKG));
		Server.Request step = received("/zalbevo/step");
		assertEquals(PKG, step.param("package_name"));
		assertEquals("101", step.param("ad_id"));
		assertEquals(PKG, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertTrue(ZalbevoOfferHelpService.toastOffers.contains(offer));
	}

	@Test
	public void downloadedOffersArePromptedAgainAfterFiveMinutesAndDroppedAfterSeven() throws Exception {
		ZalbevoOfferActivity activity = Robolectric.buildActivity(ZalbevoOfferActivity.class).setup().get();
		long now = System.currentTimeMillis();
		final DownloadTask stale = task("com.example.stale", "");
		stale.startTime = stale.lastInstallTime = now - 8 * 60000;
		DownloadTask waiting = task(PKG, "");
		waiting.startTime = waiting.lastInstallTime = now - 6 * 60000;
		waiting.fileName = PKG + ".apk";
		ZalbevoOfferHelpService.downloadedTasks.addAll(Arrays.asList(stale, waiting));
		startService().startTime = now - 6 * 60000;
		waitFor(() -> !ZalbevoOfferHelpService.downloadedTasks.contains(stale));
		assertTrue(ZalbevoOfferHelpService.downloadedTasks.contains(waiting));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "download/" + PKG + ".apk").getPath(),
				shadowOf(activity).getNextStartedActivity().getData().getPath());
		assertTrue(waiting.lastInstallTime >= now);
	}

	private ZalbevoOfferHelpService startService() {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		service = Robolectric.buildService(ZalbevoOfferHelpService.class).create().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer")) {
				monitor = thread; // the service's task monitor
			}
		}
		return service;
	}

	private static DownloadTask task(String packageName, String url) {
		return new DownloadTask(packageName, "101", url, 2, "0", "true");
	}

	private static WebView webView(ZalbevoOfferActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	private void setTopPackage(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private static void clearQueues() {
		ZalbevoOfferHelpService.downloadQueue.clear();
		ZalbevoOfferHelpService.downloadedTasks.clear();
		ZalbevoOfferHelpService.launchedTasks.clear();
		ZalbevoOfferHelpService.queuedAdIds.clear();
		ZalbevoOfferHelpService.toastOffers.clear();
		PendingPackages.removePackage(PKG);
	}

	private static Server.Request received(String path) {
		Server.Request last = null;
		for (Server.Request request : new ArrayList<Server.Request>(Server.start().received)) {
			if (request.path.equals(path)) {
				last = request;
			}
		}
		return last;
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}
}
