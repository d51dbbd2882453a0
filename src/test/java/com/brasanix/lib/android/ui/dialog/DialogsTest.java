package com.brasanix.lib.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.Ui;
import com.brasanix.lib.android.ui.activity.MCLibBlackListActivity;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.MCLibUserSettingActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	Application app;
	UserServiceImpl users;
	int uid;

	@Before
	public void setUp() {
		app = MCLib.reset();
		uid = MCLib.register(app).getUserId();
		users = new UserServiceImpl(app);
	}

	@Test
	public void loginDialogRefusesAWrongPasswordThenLogsIn() throws Exception {
		users.changePassword(uid, "abc123");
		users.updateProfile(uid, "小明", 0, "", "", "");
		String account = users.getCurrentUser().getUserName();
		final MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		host.performAction(3);
		final Dialog login = ShadowDialog.getLatestDialog();
		assertEquals(account, ((TextView) login.findViewById(R.id.nickName_input)).getText().toString());
		((TextView) login.findViewById(R.id.birthday_input)).setText("wrong1");
		login.findViewById(R.id.login_btn).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "帐号或密码错误".equals(((TextView) login.findViewById(R.id.status_text)).getText().toString());
			}
		});
		((TextView) login.findViewById(R.id.birthday_input)).setText("abc123");
		login.findViewById(R.id.login_btn).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !login.isShowing();
			}
		});
		assertEquals(MCLibCommunityBundleActivity.class.getName(), Ui.next(host).getComponent().getClassName());
	}

	@Test
	public void builtInAvatarAndBirthdayPicker() throws Exception {
		final MCLibUserSettingActivity screen = Ui.start(MCLibUserSettingActivity.class, new Intent(app, MCLibUserSettingActivity.class));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		screen.onContextItemSelected(new RoboMenuItem(3021));
		Dialog choice = ShadowDialog.getLatestDialog();
		final GridView grid = (GridView) choice.findViewById(R.id.choice_grid);
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getChildCount() > 0;
			}
		});
		int sent = Server.start().received.size();
		long now = SystemClock.uptimeMillis();
		grid.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(Ui.request("modifyHead", sent).param("iconPath").startsWith("mc_lib_face_f"));

		screen.findViewById(R.id.mcLibBirthdayButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1990/1/1", ((TextView) screen.findViewById(R.id.mcLibBirthdayButton)).getText().toString());
	}

	@Test
	public void webDialogLoadsReloadsAndCloses() {
		MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		WebDialog dialog = new WebDialog(host, "http://sdk.social.example/notice.html");
		dialog.show();
		WebView web = (WebView) dialog.findViewById(R.id.source);
		assertEquals("http://sdk.social.example/notice.html", shadowOf(web).getLastLoadedUrl());
		web.loadUrl("about:blank"); // a link followed inside the dialog
		dialog.findViewById(R.id.reloadButton).performClick();
		assertEquals("http://sdk.social.example/notice.html", shadowOf(web).getLastLoadedUrl());
		dialog.findViewById(R.id.closeButton).performClick();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void inputDialogKeepsEmptyAndOverlongText() {
		MCLibBlackListActivity host = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		host.performAction(1);
		Dialog input = ShadowDialog.getLatestDialog();
		assertTrue(input.findViewById(R.id.mc_forum_input_progress).getVisibility() != View.VISIBLE);
		assertEquals("说点什么吧", ((TextView) input.findViewById(R.id.mc_forum_input_hint)).getText().toString());
		TextView edit = (TextView) input.findViewById(R.id.mc_forum_input_edit);
		input.findViewById(R.id.mc_forum_input_submit).performClick();
		assertEquals("说点什么吧", edit.getHint().toString());
		edit.setText(new String(new char[501]).replace('\0', 'a'));
		assertEquals("还可以输入-1字", ((TextView) input.findViewById(R.id.mc_forum_input_counter)).getText().toString());
		input.findViewById(R.id.mc_forum_input_submit).performClick();
		assertEquals("最多500个字", ((TextView) input.findViewById(R.id.mc_forum_input_counter)).getText().toString());
		assertEquals(null, shadowOf(app).getNextStartedService());
		assertTrue(input.isShowing());
	}
}
