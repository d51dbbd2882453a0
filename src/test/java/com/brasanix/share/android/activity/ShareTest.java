package com.brasanix.share.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brasanix.android.model.Badge;
import com.brasanix.lib.android.ui.Ui;
import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.util.ImageLoader;
import com.cymefen.autoquery.AutoQuery;
import com.cymefen.autoquery.AutoQueryTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.AppSite;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private static final String BASE = "http://sdk.social-share.example/sharesdk/share/";
	private Server server;

	@Before
	public void setUp() {
		server = Server.start();
	}

	/** What the bind page's form sends from the browser. */
	private static void bind(int uid, int siteId) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(BASE + "bind.do").openConnection();
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write(("userId=" + uid + "&siteId=" + siteId).getBytes("UTF-8"));
		out.close();
		assertEquals(200, connection.getResponseCode());
	}

	private static void idle() throws InterruptedException {
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Server.Request last(String action) {
		for (int i = server.received.size() - 1; i >= 0; i--) {
			if (server.received.get(i).path.endsWith(action)) return server.received.get(i);
		}
		return null;
	}

	@Test
	public void shareButtonSendsTheTextToTheSelectedSites() throws Exception {
		bind(-1, 3);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = AppSite.LATEST_VERSION;
		AutoQuery aq = Robolectric.buildActivity(AutoQuery.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		aq.findViewById(R.id.btn_share).performClick();
		AutoQueryTest.stopBanner(ReflectionHelpers.getField(aq, "startupManager"));
		Intent intent = shadowOf(aq).getNextStartedActivity();
		MCShareAppActivity share = Robolectric.buildActivity(MCShareAppActivity.class, intent).setup().get();
		GridView grid = (GridView) share.findViewById(R.id.mcShareSitesGridView);
		Ui.waitFor(() -> grid.getAdapter() != null);
		String text = ((TextView) share.findViewById(R.id.mcShareContentEditText)).getText().toString();
		assertTrue(text.startsWith("开车的朋友们"));
		assertEquals(2, grid.getAdapter().getCount());

		share.findViewById(R.id.mcShareSendShareBtn).performClick();
		assertEquals("请至少选择一个网站", ShadowToast.getTextOfLatestToast());

		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("Twitter", ((TextView) cell.findViewById(R.id.mcShareSiteNameText)).getText().toString());
		View icon = cell.findViewById(R.id.mcShareSiteBtn);
		Ui.waitFor(() -> icon.getBackground() != null);
		cell.performClick();
		idle();
		assertEquals("[3]", share.selectedSites.toString());
		assertEquals(View.VISIBLE, cell.findViewById(R.id.mcShareSiteSelectedIndicator).getVisibility());

		share.findViewById(R.id.mcShareSendShareBtn).performClick();
		Ui.waitFor(() -> share.isFinishing());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		Server.Request sent = last("share.do");
		assertEquals(text, sent.param("content"));
		assertEquals("3", sent.param("siteIds"));

		grid.getAdapter().getView(1, null, grid).performClick();
		Intent bindScreen = shadowOf(share).getNextStartedActivity();
		assertEquals(MCShareBindSitesActivity.class.getName(), bindScreen.getComponent().getClassName());
		assertEquals(-1, bindScreen.getIntExtra("uid", 0));
	}

	private MCShareBindSitesActivity openBindScreen(int uid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCShareBindSitesActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("appKey", "autoquery");
		MCShareBindSitesActivity screen = Robolectric.buildActivity(MCShareBindSitesActivity.class, intent).setup().get();
		Ui.waitFor(() -> screen.siteList.getAdapter() != null);
		return screen;
	}

	private Button rowButton(MCShareBindSitesActivity screen, int position) {
		return (Button) screen.adapter.getView(position, null, screen.siteList).findViewById(R.id.mcShareBindUnbindBtn);
	}

	@Test
	public void bindScreenListsByLanguageAndUnbinds() throws Exception {
		bind(501, 1);
		Badge bound = new Badge();
		bound.setBadgeId(1);
		MCShareAppActivity.boundSites = new ArrayList();
		MCShareAppActivity.boundSites.add(bound);
		MCShareBindSitesActivity screen = openBindScreen(501);
		Button language = (Button) screen.findViewById(R.id.mcShareSelectLanBtn);
		assertEquals("English", language.getText().toString());
		assertEquals(2, screen.adapter.getCount());

		language.performClick();
		screen.findViewById(R.id.mcShareZhCnBtn).performClick();
		Ui.waitFor(() -> screen.adapter.getCount() == 4);
		assertEquals("简体中文", language.getText().toString());
		assertEquals("zh", last("sites.do").param("lan"));

		Button button = rowButton(screen, 0);
		assertEquals("解除绑定", button.getText().toString());
		button.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.waitFor(() -> "绑定".contentEquals(button.getText()));
		assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
		assertTrue(MCShareAppActivity.boundSites.isEmpty());
		assertEquals("1", last("unbind.do").param("siteId"));
	}

	@Test
	public void bindButtonOpensTheBindPageAndRelabelsOnceBound() throws Exception {
		MCShareAppActivity.boundSites = new ArrayList();
		MCShareBindSitesActivity screen = openBindScreen(502);
		Button button = rowButton(screen, 1);
		assertEquals("绑定", button.getText().toString());

		button.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView page = (WebView) dialog.findViewById(R.id.mcShareWebView);
		assertEquals(BASE + "bindPage.do?userId=502&siteId=4", shadowOf(page).getLastLoadedUrl());
		// closed without binding
		dialog.findViewById(R.id.mcShareBackBtn).performClick();
		Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("未绑定", ShadowToast.getTextOfLatestToast());

		button.performClick();
		bind(502, 4);
		ShadowDialog.getLatestDialog().findViewById(R.id.mcShareBackBtn).performClick();
		Ui.waitFor(() -> "解除绑定".contentEquals(button.getText()));
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals(4, ((Badge) MCShareAppActivity.boundSites.get(0)).getBadgeId());
	}

	@Test
	public void siteIconsLoadIntoTheViewElseThePlaceholder() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Handler handler = new Handler(Looper.getMainLooper());
		View icon = new View(activity);
		View missing = new View(activity);
		View empty = new View(activity);
		ImageLoader.loadImage(icon, BASE + "icon5.png", activity, handler);
		ImageLoader.loadImage(missing, BASE + "missing.png", activity, handler);
		ImageLoader.loadImage(empty, "", activity, handler);
		Ui.waitFor(() -> icon.getBackground() != null && missing.getBackground() != null);
		assertEquals(8, ((BitmapDrawable) icon.getBackground()).getBitmap().getWidth());
		assertEquals(R.drawable.mc_share_to_default, shadowOf(missing.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.mc_share_to_default, shadowOf(empty.getBackground()).getCreatedFromResId());
		// a second load comes from the cache file, not the server
		int before = server.received.size();
		View again = new View(activity);
		ImageLoader.loadImage(again, BASE + "icon5.png", activity, handler);
		Ui.waitFor(() -> again.getBackground() != null);
		int fetched = 0;
		for (int i = before; i < server.received.size(); i++) {
			if (server.received.get(i).path.endsWith("/icon5.png")) fetched++;
		}
		assertEquals(0, fetched);
		assertNotNull(((BitmapDrawable) again.getBackground()).getBitmap());
	}
}
