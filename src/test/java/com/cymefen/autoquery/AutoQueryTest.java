package com.cymefen.autoquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.android.cache.DownloadAppDb;
import com.brasanix.android.model.Topic;
import com.brasanix.android.os.service.MCLibDownloadMonitorService;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;
import com.brasanix.lib.android.ui.dialog.InputDialog;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.AppSite;
import standin.Server;

/** Each job of the app, from AutoQuery's start by the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class AutoQueryTest {
	private Application app;
	private Server server;
	private AutoQuery aq;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		server = Server.start();
	}

	/** Stops the banner's timer and lets the ad work under way finish, so none of it runs in a later test. */
	@After
	public void stopBanner() throws Exception {
		if (aq != null) {
			stopBanner(ReflectionHelpers.getField(aq, "startupManager"));
		}
	}

	public static void stopBanner(Object bannerManager) throws Exception {
		final Timer timer = ReflectionHelpers.getField(bannerManager, "timer");
		final CountDownLatch ended = new CountDownLatch(1);
		((TimerTask) ReflectionHelpers.getField(bannerManager, "refreshTask")).cancel();
		// runs once a tick under way has ended: a config fetch still makes the slots (Ju's among them)
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				ended.countDown();
			}
		}, 0);
		assertTrue("the banner's tick did not end", ended.await(20, TimeUnit.SECONDS));
		endAdWork(bannerManager);
	}

	/** Lets the ad work under way finish once the banner's ticks have ended. */
	static void endAdWork(Object bannerManager) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0; i++) {
			assertTrue("the ads' background work did not end", i < 400);
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		View ju = ReflectionHelpers.getField(bannerManager, "juView");
		if (ju != null) {
			ju.dispatchWindowVisibilityChanged(View.GONE); // Ju's banner rotates by itself until its window goes
		}
	}

	/** Starts the launcher activity as the app at the given version; 17 is the newest. */
	private AutoQuery start(int versionCode) throws Exception {
		stopBanner(); // of the app started before, in the same test
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		aq = (AutoQuery) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(AutoQuery.class), launch).setup().get();
		if (versionCode < AppSite.LATEST_VERSION) {
			until(new Callable<Boolean>() {
				public Boolean call() {
					return ShadowAlertDialog.getLatestAlertDialog() != null;
				}
			});
		}
		return aq;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	private void select(int type) {
		aq.typeSpinner.setSelection(type);
		idle();
	}

	private WebView web() {
		return (WebView) aq.findViewById(R.id.cm_web_view);
	}

	private String webData() {
		return shadowOf(web()).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web()).getLastLoadDataWithBaseURL().data;
	}

	private void waitForPage() throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				return webData() != null;
			}
		});
	}

	private Server.Request lastRequest(String host, String path) {
		Server.Request last = null;
		synchronized (server.received) {
			for (Server.Request request : server.received) {
				if (request.host.equals(host) && request.path.equals(path)) {
					last = request;
				}
			}
		}
		return last;
	}

	/** The page finishes loading, then the Back key. */
	private void loadedThenBack() {
		shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 100);
		idle();
		aq.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private boolean visible(int id) {
		return aq.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void startCopiesTheDatabaseFillsTheSpinnersAndShowsThePlateForm() throws Exception {
		start(17);
		assertTrue(app.getDatabasePath("autoquery.s3db").exists());
		assertEquals(6, aq.db.getVersion());
		assertEquals(6, aq.typeSpinner.getCount());
		assertEquals(3, aq.provinceAdapter.getCount());
		assertEquals("广东", aq.provinceAdapter.getItem(0));
		assertEquals(app.getString(R.string.text_car_plate_sim), ((TextView) aq.findViewById(R.id.title_text)).getText());
		assertTrue(visible(R.id.text_input_1));
		assertFalse(visible(R.id.spinner_province));
		assertFalse(visible(R.id.row_captcha));
		assertTrue(visible(R.id.form_layout));
		Cursor option = aq.db.rawQuery("select value from car_option where name = 'ZOOM_CRASH'", null);
		option.moveToFirst();
		assertEquals("YES", option.getString(0));
		option.close();
		assertNull(dialog());
	}

	@Test
	public void plateQueryAsksForMoreFieldsThenPostsTheFormAndShowsTheParsedResult() throws Exception {
		start(17);
		aq.input1Edit.setText("粤a12346");
		aq.queryButton.performClick();
		assertTrue(visible(R.id.text_input_2));
		assertEquals("发动机号", aq.param1Text.getText().toString());
		assertEquals("请输入发动机号的后4位", aq.input2Edit.getHint().toString());
		assertTrue(visible(R.id.spinner_extra));
		assertEquals(2, aq.extraSpinner.getCount());
		assertFalse(visible(R.id.row_captcha));

		aq.queryButton.performClick();
		assertEquals("参数不完整", shadowOf(dialog()).getTitle());
		aq.input2Edit.setText("6789");
		aq.extraSpinner.setSelection(1);
		aq.queryButton.performClick();
		assertTrue(visible(R.id.web_layout));
		waitForPage();
		assertTrue(webData(), webData().contains("16250 违反道路交通信号灯通行"));
		assertFalse(webData().contains("首页"));
		Server.Request form = lastRequest("query.example", "/gz/wzcx.php");
		assertEquals("POST", form.method);
		assertEquals("hpzl=01&hphm=a12346&fdjh=6789&act=query", new String(form.body, "GBK"));
		Server.Request tryrun = lastRequest("www.service.example", "/tryrun.php");
		assertEquals("广州", tryrun.param("ci"));
		assertEquals("a12346", tryrun.param("v1"));

		((OwnerHolder) shadowOf(web()).getJavascriptInterface("demo")).back();
		assertTrue(visible(R.id.form_layout));
		assertFalse(visible(R.id.web_layout));
	}

	@Test
	public void plateQueryWithCaptchaFetchesTheCookieAndImageAndPostsThem() throws Exception {
		start(17);
		aq.input1Edit.setText("粤B12346");
		aq.queryButton.performClick();
		assertTrue(visible(R.id.row_captcha));
		until(new Callable<Boolean>() {
			public Boolean call() {
				return aq.progressDialog == null;
			}
		});
		assertNotNull(aq.captchaImage.getDrawable());
		String cookie = lastRequest("query.example", "/sz/vcode.php").header("Cookie");
		assertTrue(cookie, cookie.startsWith("JSESSIONID="));

		aq.input2Edit.setText("4321");
		aq.input3Edit.setText("x7k2");
		aq.queryButton.performClick();
		waitForPage();
		Server.Request form = lastRequest("query.example", "/sz/wzcx.php");
		assertEquals("x7k2", form.param("yzm"));
		assertEquals("4321", form.param("clsbdh"));
		assertEquals(cookie, form.header("Cookie"));
		assertTrue(webData().contains("粤b12346"));
	}

	@Test
	public void plateQueryOpensTheSiteOrTheGetUrlOrRejectsAnUnknownPrefix() throws Exception {
		start(17);
		aq.input1Edit.setText("苏E12345");
		aq.queryButton.performClick();
		assertEquals("您输入的信息有误，请重新输入！", ShadowToast.getTextOfLatestToast());

		aq.input1Edit.setText("京A12345");
		aq.queryButton.performClick();
		assertEquals("友情提示", shadowOf(dialog()).getTitle());
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(visible(R.id.web_layout));
		assertEquals("http://query.example/bj/", shadowOf(web()).getLastLoadedUrl());

		loadedThenBack();
		assertTrue(visible(R.id.form_layout));
		aq.input1Edit.setText("沪C12346");
		aq.input1Edit.performClick();
		aq.input2Edit.setText("5555");
		aq.queryButton.performClick();
		assertEquals("http://query.example/sh/wzcx.php?hphm=%E6%B2%AAC12346&fdjh=5555", shadowOf(web()).getLastLoadedUrl());
	}

	@Test
	public void driverQueryGoesByProvinceAndCity() throws Exception {
		start(17);
		select(1);
		assertEquals(3, aq.citySpinner.getCount());
		assertEquals("深圳", aq.citySpinner.getSelectedItem());
		assertTrue(visible(R.id.row_captcha)); // Shenzhen's captcha, fetched at once on its own thread
		until(new Callable<Boolean>() {
			public Boolean call() {
				return aq.captchaImage.getDrawable() != null;
			}
		});

		aq.citySpinner.setSelection(1);
		idle();
		assertFalse(visible(R.id.row_captcha));
		assertEquals("请输入驾驶证号", aq.input1Edit.getHint().toString());
		assertEquals("请输入驾驶证档案号的后6位", aq.input2Edit.getHint().toString());
		aq.input1Edit.setText("440101199001011234");
		aq.input2Edit.setText("123456");
		aq.queryButton.performClick();
		waitForPage();
		assertTrue(webData(), webData().contains("<td>累积记分</td><td>2</td>"));
		assertEquals("ID", lastRequest("www.vendor-service.example", "/tryrun.php").param("mode"));
		assertEquals("123456", lastRequest("query.example", "/gz/jsz.php").param("dabh"));
	}

	@Test
	public void siteLinkOpensTheCitySiteOrSaysThereIsNone() throws Exception {
		start(17);
		select(2);
		aq.queryButton.performClick();
		assertEquals("http://query.example/sz/", shadowOf(web()).getLastLoadedUrl());
		loadedThenBack();
		aq.citySpinner.setSelection(2);
		idle();
		aq.queryButton.performClick();
		assertEquals(app.getString(R.string.alert_url_error), message(dialog()));
		assertTrue(visible(R.id.form_layout));
	}

	@Test
	public void violationCodeFindsTheCodeOrSimilarCodesOrNone() throws Exception {
		start(17);
		select(3);
		aq.queryButton.performClick();
		assertEquals(app.getString(R.string.alert_code_empty), message(dialog()));
		aq.input1Edit.setText("10390");
		aq.queryButton.performClick();
		assertTrue(aq.resultText.getText().toString().startsWith("违章代码：10390\n扣分：3\n罚金/处罚：200元"));
		aq.input1Edit.setText("103999");
		aq.queryButton.performClick();
		String similar = aq.resultText.getText().toString();
		assertTrue(similar.startsWith("未找到相同的违章代码") && similar.contains("10390") && similar.contains("10391"));
		assertFalse(similar.contains("16250"));
		aq.input1Edit.setText("9999");
		aq.queryButton.performClick();
		assertTrue(aq.resultText.getText().toString().startsWith("对不起，未找到"));
	}

	@Test
	public void numberListsShowInTheSpinner() throws Exception {
		start(17);
		select(4);
		assertEquals(5, aq.provinceSpinner.getCount());
		assertEquals("122 交通事故报警", aq.provinceSpinner.getItemAtPosition(0));
		assertFalse(visible(R.id.text_input_1));
		select(5);
		assertEquals(5, aq.provinceSpinner.getCount());
		assertEquals("粤A 广州", aq.provinceSpinner.getItemAtPosition(1));
	}

	@Test
	public void resultPageShowsTheScriptDialogs() throws Exception {
		start(17);
		select(2);
		aq.queryButton.performClick();
		final List<String> answers = new ArrayList<String>();
		Object receiver = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { JsResult.ResultReceiver.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						JsResult result = (JsResult) args[0];
						answers.add(result.getResult() + (result instanceof JsPromptResult
								? ":" + ((JsPromptResult) result).getStringResult() : ""));
						return null;
					}
				});
		ClassParameter<?> from = ClassParameter.from(JsResult.ResultReceiver.class, receiver);
		WebChromeClient chrome = shadowOf(web()).getWebChromeClient();
		chrome.onJsAlert(web(), "", "已提交", ReflectionHelpers.callConstructor(JsResult.class, from));
		assertEquals(app.getString(R.string.js_alert), shadowOf(dialog()).getTitle());
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		chrome.onJsConfirm(web(), "", "确定？", ReflectionHelpers.callConstructor(JsResult.class, from));
		assertEquals(app.getString(R.string.js_confirm), shadowOf(dialog()).getTitle());
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		chrome.onJsPrompt(web(), "", "车牌号", "粤A", ReflectionHelpers.callConstructor(JsPromptResult.class, from));
		((EditText) shadowOf(dialog()).getView().findViewById(R.id.dialog_edit)).setText("粤B");
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("[true, true, true:粤B]", answers.toString());
	}

	@Test
	public void menuRefreshesAndShowsItsNotices() throws Exception {
		start(17);
		aq.db.execSQL("insert into car_urls (province, city, prefix, url_cn, mode_cn, param_cn, replace_cn, vcode_cn, type_cn,"
				+ " url_id, mode_id, param_id, replace_id, vcode_id) values ('江苏', '南京', '苏A', '', 0, '', '', '', '', '', 0, '', '', '')");
		shadowOf(aq).clickMenuItem(0);
		assertEquals("江苏", aq.provinceAdapter.getItem(3));
		select(5);
		assertEquals("苏A 南京", aq.provinceSpinner.getItemAtPosition(5));
		shadowOf(aq).clickMenuItem(1);
		assertEquals("提交纠错信息", shadowOf(dialog()).getTitle());
		shadowOf(aq).clickMenuItem(2);
		assertEquals(app.getString(R.string.menu_message_service_info), message(dialog()));
		shadowOf(aq).clickMenuItem(3);
		assertEquals(app.getString(R.string.menu_message_about), message(dialog()));
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void buttonsOpenTheHomePageAndTheFeedbackInput() throws Exception {
		start(17);
		aq.websiteButton.performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(aq.homeUrl, intent.getDataString());
		aq.feedbackButton.performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof InputDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void exitSavesDownloadsStopsServicesAndDownloadsTheOfferedApk() throws Exception {
		DownloadAppDb downloads = DownloadAppDb.getInstance(app);
		for (int i = 0; i < 2; i++) {
			Topic topic = new Topic();
			topic.setTopicId(900 + i);
			topic.setCategoryId(i); // waiting, then downloading
			downloads.saveDownloadApp(topic, true);
		}
		start(17);
		aq.resetButton.performClick();
		List<String> stopped = new ArrayList<String>();
		for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null;) {
			stopped.add(intent.getComponent().getClassName());
		}
		assertTrue(stopped.contains(MCLibDownloadMonitorService.class.getName()));
		assertTrue(stopped.contains(MCLibHeartBeatOSService.class.getName()));
		assertTrue(stopped.contains(MCLibUserPublishQueueService.class.getName()));
		SQLiteDatabase db = app.openOrCreateDatabase("autoquery.s3db", 0, null);
		Cursor option = db.rawQuery("select value from car_option where name = 'ZOOM_CRASH'", null);
		option.moveToFirst();
		assertEquals("NO", option.getString(0));
		db.close();
		assertEquals(1, downloads.getDownloadApp(900).getStatus());
		assertEquals(1, downloads.getDownloadApp(901).getStatus());

		assertEquals("游戏推荐：XY四川麻将", shadowOf(dialog()).getTitle());
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return aq.isFinishing();
			}
		});
		File apk = new File(Environment.getExternalStorageDirectory(), "AppMajiangNew-67-xyad.apk");
		assertEquals(AppSite.apk("/ad/download/AppMajiangNew-67-xyad.apk").length, apk.length());
	}

	@Test
	public void backOnTheFormShowsTheExitPromptWhoseExitFinishes() throws Exception {
		start(17);
		aq.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("退出", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(aq.isFinishing());
	}

	@Test
	public void updateDialogSkipStoresTheVersionAndAForcedUpdateEndsTheApp() throws Exception {
		start(16);
		assertEquals("更新提示", shadowOf(dialog()).getTitle());
		assertEquals("16", lastRequest("appserver.example", "/upgrade/index.php/client/update").param("v"));
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(AppSite.LATEST_VERSION, app.getSharedPreferences("upcheck", 0).getInt("max", 0));
		assertFalse(aq.isFinishing());

		app.getSharedPreferences("upcheck", 0).edit().clear().commit();
		ShadowAlertDialog.reset();
		start(10);
		assertEquals("强制更新提示", shadowOf(dialog()).getTitle());
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(aq.isFinishing());
	}

	private Intent install;

	/** The installer intent of the app's download (the banner's networks may start others). */
	private Intent installer() {
		for (Intent intent; install == null && (intent = shadowOf(app).getNextStartedActivity()) != null;) {
			if (intent.getData() != null && new File(intent.getData().getPath()).getName().startsWith("temp")) {
				install = intent;
			}
		}
		return install;
	}

	@Test
	public void updateNowDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
		start(16);
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		until(new Callable<Boolean>() {
			public Boolean call() {
				return installer() != null && !progress.isShowing();
			}
		});
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(AppSite.apk(AppSite.APK_URL).length, apk.length());
		assertEquals(apk.length(), com.cymefen.update.UpdateChecker.size);
		assertEquals(apk.length() / 1024, progress.getMax()); // counted in KB
		assertTrue(progress.getMax() > 0);
		assertEquals(progress.getMax(), progress.getProgress());
		assertEquals("bytes=0-" + apk.length(), lastRequest("appserver.example", "/upgrade/download/AutoQuery-17.apk").header("RANGE"));
		assertFalse(aq.isFinishing());
	}

	@Test
	public void cancellingTheDownloadStartsNoInstaller() throws Exception {
		start(16);
		final Server.Request before = lastRequest("appserver.example", "/upgrade/download/AutoQuery-17.apk");
		click(dialog(), AlertDialog.BUTTON_POSITIVE);
		ShadowDialog.getLatestDialog().cancel();
		until(new Callable<Boolean>() { // the download has begun, and its thread has ended
			public Boolean call() {
				return lastRequest("appserver.example", "/upgrade/download/AutoQuery-17.apk") != before
						&& noThreadRuns(com.cymefen.update.ApkDownloader.class.getName());
			}
		});
		assertNull(installer());
		assertFalse(aq.isFinishing());
	}

	private static boolean noThreadRuns(String className) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(className)) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void closingTheAppEndsTheBannerTimer() throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = AppSite.LATEST_VERSION;
		ActivityController<AutoQuery> controller = Robolectric.buildActivity(AutoQuery.class).setup();
		Object banner = ReflectionHelpers.getField(controller.get(), "startupManager");
		Timer timer = ReflectionHelpers.getField(banner, "timer");
		controller.destroy();
		until(new Callable<Boolean>() { // a tick under way ends
			public Boolean call() {
				return noThreadRuns("com.cymefen.a.ads.AdRefreshTask");
			}
		});
		endAdWork(banner);
		try {
			timer.schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail("the banner's timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}
}
