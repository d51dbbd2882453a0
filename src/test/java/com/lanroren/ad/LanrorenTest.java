package com.lanroren.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanroren.ad.model.PushInfo;
import com.lanroren.ad.poster.parser.AppInfoParser;
import com.lanroren.ad.util.AppDownloader;
import com.lanroren.ad.util.HttpUtil;
import com.lanroren.ad.util.ImageLoadTask;
import com.lanroren.ad.util.MyLayout;
import com.lanroren.ad.util.PackageUtil;
import com.lanroren.ad.util.StoragePaths;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LanrorenSite;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class LanrorenTest {
	private static final String BASE = "http://downloads.example:7500/AppManager/";
	private Server server;
	private final List<Integer> results = new ArrayList<Integer>();

	@Before
	public void setUp() {
		server = Server.start();
	}

	@Test
	public void postSendsTheFormWithTheCommonParams() {
		Context context = RuntimeEnvironment.getApplication();
		String reply = HttpUtil.post("downloads.example:7500/AppManager/index.php/AppPoster/list", HttpUtil.getCommonParams(context));
		assertTrue(reply.startsWith("[{\"id\":1"));
		Server.Request request = server.received.get(server.received.size() - 1);
		assertEquals("POST", request.method);
		assertEquals(context.getPackageName(), request.param("packagename"));
		assertEquals("1.6", request.param("versionname"));
		assertEquals("16", request.param("versioncode"));
		assertEquals("", request.param("imei"));
		assertEquals("", HttpUtil.post(null, HttpUtil.getCommonParams(context)));
	}

	@Test
	public void parseAppListReadsEachApp() {
		List list = AppInfoParser.parseAppList("[{\"id\":7,\"name\":\"A\",\"type\":2},{\"id\":8,\"type\":1}]");
		assertEquals(2, list.size());
		assertEquals(Long.valueOf(7), ((PushInfo) list.get(0)).getPsid());
		assertEquals(2, ((PushInfo) list.get(0)).getActionType());
		assertEquals(1, ((PushInfo) list.get(1)).getActionType());
		assertNull(AppInfoParser.parseAppList("{\"error\":1}"));
	}

	private AppDownloader downloader(Activity activity, long appId, int type, String savePath, ProgressBar bar) {
		PushInfo app = new PushInfo();
		app.setPsid(appId);
		app.setActionType(type);
		Handler handler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				results.add(msg.what);
			}
		};
		return new AppDownloader(activity, handler, app, bar, "u1", 9L, savePath, new Button(activity));
	}

	@Test
	public void downloadDrivesTheProgressAndInstallsTypeOne() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		downloader(activity, LanrorenSite.APP_ID, 1, "demo.apk", bar).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LanrorenSite.APK.length, bar.getMax());
		assertEquals(LanrorenSite.APK.length, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals("[1]", results.toString());
		File apk = new File(StoragePaths.appCacheDir, "demo.apk");
		assertArrayEquals(LanrorenSite.APK, Files.readAllBytes(apk.toPath()));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals("application/vnd.android.package-archive", install.getType());
		String query = server.received.get(server.received.size() - 1).query;
		assertTrue(query, query.startsWith("appid=1&userid=u1&imei=&dId=9&type=1"));
	}

	@Test
	public void downloadReportsConnectAndFileErrors() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		// an app the server does not have: connect error
		downloader(activity, 99, 2, "none.apk", bar).run();
		// a save path under a plain file: IO error
		File blocker = new File(StoragePaths.appCacheDir, "blocker");
		blocker.getParentFile().mkdirs();
		blocker.createNewFile();
		downloader(activity, LanrorenSite.APP_ID, 2, "blocker/demo.apk", bar).run();
		// type 2 downloads without installing
		downloader(activity, LanrorenSite.APP_ID, 2, "keep.apk", bar).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[0, 3, 1]", results.toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void imageLoadTaskShowsAndSavesTheTaggedImage() throws Exception {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setTag(BASE + "images/icon.png");
		ImageLoadTask task = new ImageLoadTask();
		task.execute(new ImageView[] { view });
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		assertTrue(new File(StoragePaths.appCacheDir, "icon.png").length() > 0);
	}

	@Test
	public void channelComesFromTheMetaDataElseTheDefault() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(Long.valueOf(123456), PackageUtil.getChannel(context));
		Bundle metaData = new Bundle();
		metaData.putInt("com.lanroren.ad", 20481);
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
		assertEquals(Long.valueOf(20481), PackageUtil.getChannel(context));
	}

	@Test
	public void myLayoutPutsTheDescriptionBetweenHeaderAndButtons() {
		MyLayout layout = new MyLayout(RuntimeEnvironment.getApplication(), null);
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
		View description = (View) layout.descriptionView.getParent().getParent();
		View buttons = (View) layout.downloadButton.getParent();
		assertEquals(((View) layout.icon.getParent()).getBottom(), description.getTop());
		assertEquals(buttons.getTop(), description.getBottom());
		assertEquals(800, buttons.getBottom());
		assertEquals("下载", layout.downloadButton.getText().toString());
	}
}
