package com.brasanix.lib.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.os.service.MCLibDownloadMonitorService;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.Ui;
import com.brasanix.lib.android.ui.dialog.FeedbackDialog;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.MCLibSite;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
	Application app;

	@Before
	public void setUp() {
		app = MCLib.reset();
		MCLib.register(app);
	}

	@Test
	public void systemMessagesPageAndOpenAppInfoAndTheDownloadManagerRunsItAgainAfterDelete() throws Exception {
		MCLibSite.site.addNotice("新应用", "Weather 1.2", 101, 1);
		MCLibSite.site.addNotice("欢迎", "欢迎使用", 0, 2);
		ServiceController<MCLibHeartBeatOSService> heartBeat = Robolectric.buildService(MCLibHeartBeatOSService.class)
				.create().startCommand(0, 1);
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MCLibHeartBeatOSService.pendingNotices.size() == 2;
			}
		});
		heartBeat.destroy();
		final MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		host.menuIcon.setTag("CURRENT_TYPE_SYS_MSG");
		host.menuLayout.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return host.infoLayout.getVisibility() == View.VISIBLE && "1/2".equals(host.countText.getText().toString());
			}
		});
		assertEquals("新应用", host.titleText.getText().toString());
		host.searchButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("欢迎|2/2", host.titleText.getText() + "|" + host.countText.getText());
		host.menuButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("新应用|1/2", host.titleText.getText() + "|" + host.countText.getText());

		MCLibDownloadManagerActivity screen = install(host);
		View row = screen.listView.getAdapter().getView(0, null, screen.listView);
		row.findViewById(R.id.resources_download_button).performClick();
		Intent open = Ui.next(screen);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("application/vnd.android.package-archive", open.getType());

		row.findViewById(R.id.resources_download_action).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, screen.listView.getAdapter().getCount());
		assertTrue(!new java.io.File(open.getData().getPath()).exists());

		int sent = Server.start().received.size();
		install(host);
		Ui.request("download", sent);
	}

	/** Installs the app of the shown notice from its info dialog and runs the download manager to the end. */
	MCLibDownloadManagerActivity install(MCLibBlackListActivity host) throws Exception {
		host.actionButton.performClick();
		final Dialog info = ShadowDialog.getLatestDialog();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Weather".equals(((TextView) info.findViewById(R.id.appName)).getText().toString());
			}
		});
		assertTrue(Ui.text(info.getWindow().getDecorView()).contains("|下载次数0|大小29.30KB|版本1.2|更新时间2012/01/01 00:00|"));
		info.findViewById(R.id.appInstall).performClick();
		Intent manager = Ui.next(host);
		assertEquals(MCLibDownloadManagerActivity.class.getName(), manager.getComponent().getClassName());

		final MCLibDownloadManagerActivity screen = Ui.start(MCLibDownloadManagerActivity.class, manager);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(MCLibDownloadMonitorService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(MCLibDownloadMonitorService.class, service).create().startCommand(0, 1);
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return new AppDownloadDaoImpl(app).getAppDownload(101).getCategoryId() == 2
						&& Ui.rows(screen.listView.getAdapter(), screen.listView).contains("Weather|");
			}
		});
		return screen;
	}

	static String started(android.app.Activity host) {
		Intent next = Ui.next(host);
		return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	@Test
	public void footerHeaderAndTheMoreMenu() throws Exception {
		final MCLibEventBundleActivity host = Ui.start(MCLibEventBundleActivity.class, new Intent(app, MCLibEventBundleActivity.class));
		host.firstTab.performClick();
		assertEquals("MCLibCommunityBundleActivity", started(host));
		host.thirdTab.performClick();
		assertEquals("MCLibUserBundleActivity", started(host));
		host.fifthTab.performClick();
		assertEquals("MCLibChatSessionListActivity", started(host));
		assertEquals(new UserServiceImpl(app).getCurrentUser().getNickName(), host.userNameView.getText().toString());
		host.avatarView.performClick();
		assertEquals("MCLibUserSettingActivity", started(host));

		host.menuButton2.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, host.homeLayout.getVisibility());
		String[] screens = { null, "MCLibPublishStatusActivity", null, "MCShareAppActivity", "MCLibDownloadManagerActivity",
				"MCShareBindSitesActivity", "MCLibBlackListActivity", null, "MCLibUserSettingActivity" };
		View[] items = { host.firstItemLayout, host.secondItemLayout, host.thirdItemLayout, host.fourthItemLayout,
				host.fifthItemLayout, host.sixthItemLayout, host.seventhItemLayout, host.publishLayout, host.publishLayoutAlt };
		for (int i = 0; i < items.length; i++) {
			items[i].performClick();
			assertEquals(screens[i], started(host));
		}
		assertEquals(0, ShadowDialog.getShownDialogs().size() - 3);
		host.settingsLayout.performClick();
		assertTrue(host.isFinishing());
	}

	@Test
	public void feedbackAndMoodGoThroughThePublishQueue() throws Exception {
		new FeedbackDialog(app, false).show();
		Dialog feedback = ShadowDialog.getLatestDialog();
		((TextView) feedback.findViewById(R.id.mc_forum_input_edit)).setText("很好用");
		feedback.findViewById(R.id.mc_forum_input_submit).performClick();
		assertEquals("很好用", CommunityScreensTest.published(app, "feedBack").param("content"));
		assertTrue(!feedback.isShowing());

		MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		host.performAction(5);
		Dialog mood = ShadowDialog.getLatestDialog();
		((TextView) mood.findViewById(R.id.mc_forum_input_edit)).setText("开心");
		mood.findViewById(R.id.mc_forum_input_submit).performClick();
		assertEquals("开心", CommunityScreensTest.published(app, "modifyMood").param("mood"));
	}

	@Test
	public void heartBeatCountsShowInTheHeaderAndOpenTheirScreen() throws Exception {
		final MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		app.sendBroadcast(new Intent(app.getPackageName() + ".lib.service.msg.notify")
				.putExtra(MCLibHeartBeatOSService.newMsgCountKey, 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("(3)", host.titleView.getText().toString());
		host.menuLayout.performClick();
		assertEquals("MCLibChatSessionListActivity", started(host));

		app.sendBroadcast(new Intent(app.getPackageName() + ".lib.service.msg.notify")
				.putExtra(MCLibHeartBeatOSService.newReplyKey, true));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("New", host.titleView.getText().toString());
		host.menuLayout.performClick();
		Intent replies = Ui.next(host);
		assertEquals(4, replies.getIntExtra("statusType", 0));
	}
}
