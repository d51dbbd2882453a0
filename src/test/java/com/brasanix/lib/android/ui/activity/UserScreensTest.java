package com.brasanix.lib.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageCache;
import com.brasanix.lib.android.cache.Md5Digest;
import com.brasanix.lib.android.ui.Ui;
import com.brasanix.lib.android.ui.activity.collect.ItemCollector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
	Application app;
	UserServiceImpl users;
	int uid;
	int other;

	@Before
	public void setUp() {
		app = MCLib.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ItemCollector.tertiaryItems.clear();
		ItemCollector.primaryItems.clear();
		uid = MCLib.register(app).getUserId();
		users = new UserServiceImpl(app);
		other = MCLib.otherUser();
		users.addFocus(uid, other);
	}

	static void waitForRows(final ListView list, final String text) throws Exception {
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.rows(list.getAdapter(), list).contains(text);
			}
		});
	}

	View row(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (Ui.text(row).contains(name)) {
				return row;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void userBundleFollowsAndRowActions() throws Exception {
		String name = users.getHisHome(uid, other).getNickName();
		new SocialActionApiImpl(app).modifyMood(other, "开心");
		MCLibUserBundleActivity screen = Ui.start(MCLibUserBundleActivity.class, new Intent(app, MCLibUserBundleActivity.class));
		waitForRows(screen.listView, name);
		View row = row(screen.listView, name);
		assertTrue(Ui.text(row).contains("|在线|心情: 开心|已关注|"));
		assertTrue(Ui.text(row).contains("粉丝: 1|"));

		row.findViewById(R.id.mcLibChatContainer).performClick();
		Intent chat = Ui.next(screen);
		assertEquals(MCLibChatRoomActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(other, chat.getIntExtra("userId", 0));

		row.findViewById(R.id.mcLibVisitUserHomeContainer).performClick();
		assertEquals(other, Ui.next(screen).getIntExtra("userId", 0));

		int sent = Server.start().received.size();
		final int toasts = ShadowToast.shownToastCount();
		row.findViewById(R.id.mcLibFollowContainer).performClick();
		row.findViewById(R.id.mcLibFollowContainer).performClick(); // again before the first answer
		assertEquals(String.valueOf(other), Ui.request("deleteFocus", sent).param("targetId"));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() == toasts + 4; // each click's start and result
			}
		});
		assertEquals("关注", ((TextView) row.findViewById(R.id.mcLibFollowBtnText)).getText().toString());

		row.findViewById(R.id.mcLibBlockUserContainer).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return users.getBlackList(uid, 1, 10).size() == 1;
			}
		});
	}

	@Test
	public void userBundleFans() throws Exception {
		int fan = MCLib.otherUser();
		users.addFocus(fan, uid);
		MCLibUserBundleActivity screen = Ui.start(MCLibUserBundleActivity.class, new Intent(app, MCLibUserBundleActivity.class));
		screen.findViewById(R.id.mcLibUserFans).performClick();
		waitForRows(screen.listView, users.getHisHome(uid, fan).getNickName());
		assertEquals(101, screen.listType);
	}

	@Test
	public void userBundleSearch() throws Exception {
		String name = users.getHisHome(uid, other).getUserName();
		MCLibUserBundleActivity screen = Ui.start(MCLibUserBundleActivity.class, new Intent(app, MCLibUserBundleActivity.class));
		screen.searchInput.setText(name);
		screen.findViewById(R.id.mcLibSearchBtn).performClick();
		waitForRows(screen.listView, name);
		assertEquals(102, screen.listType);
	}

	@Test
	public void userHomeProfileListsFollowChatAndBlock() throws Exception {
		HashMap<String, String> profile = new HashMap<String, String>();
		profile.put("userId", String.valueOf(other));
		profile.put("nickName", "莉莉");
		HttpUtil.post("http://sdk.brasanix.com/sdk/action/profile.do", profile, app);
		final String name = "莉莉", account = users.getHisHome(uid, other).getUserName();
		final MCLibUserHomeActivity screen = Ui.start(MCLibUserHomeActivity.class,
				new Intent(app, MCLibUserHomeActivity.class).putExtra("userId", other));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.accountText.getText().toString().equals("帐号: " + account);
			}
		});
		assertEquals(name, screen.nameText.getText().toString());
		assertEquals("取消关注", screen.favoriteStateText.getText().toString());

		screen.sendMessageButton.performClick();
		assertEquals(other, Ui.next(screen).getIntExtra("userId", 0));

		screen.postsLayout.performClick();
		waitForRows(screen.listView, users.getCurrentUser().getNickName());

		int sent = Server.start().received.size();
		screen.addFriendButton.performClick();
		assertEquals(String.valueOf(other), Ui.request("deleteFocus", sent).param("targetId"));

		screen.followButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(String.valueOf(other), Ui.request("addBlack", sent).param("targetId"));

		final MCLibBlackListActivity blackList = Ui.start(MCLibBlackListActivity.class, new Intent(app, MCLibBlackListActivity.class));
		waitForRows(blackList.listView, name);
	}

	static Intent startedFrom(final android.app.Activity screen) throws Exception {
		final Intent[] next = new Intent[1];
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = Ui.next(screen);
				return next[0] != null;
			}
		});
		return next[0];
	}

	@Test
	public void registrationGuideFromTheLoginDialog() throws Exception {
		MCLibDownloadManagerActivity host = Ui.start(MCLibDownloadManagerActivity.class, new Intent(app, MCLibDownloadManagerActivity.class));
		host.performAction(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.longin_btn).performClick();
		Intent basic = startedFrom(host);
		assertEquals(MCLibGuideBasicActivity.class.getName(), basic.getComponent().getClassName());

		int sent = Server.start().received.size();
		MCLibGuideBasicActivity step1 = Ui.start(MCLibGuideBasicActivity.class, basic);
		step1.userNameInput.setText("新用户");
		step1.passwordInput.setText("wang@example.com");
		step1.submitButton.performClick();
		Intent pwd = startedFrom(step1);
		assertEquals("新用户", Ui.request("profile", sent).param("nickName"));
		assertEquals("wang@example.com", Ui.request("profile", sent).param("email"));

		MCLibGuidePwdActivity step2 = Ui.start(MCLibGuidePwdActivity.class, pwd);
		step2.userNameInput.setText("abc123");
		step2.passwordInput.setText("abc124");
		step2.submitButton.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		step2.passwordInput.setText("abc123");
		step2.submitButton.performClick();
		Intent sync = startedFrom(step2);
		assertEquals(Md5Digest.digest("abc123"), Ui.request("pwd", sent).param("password"));

		MCLibGuideSyncActivity step3 = Ui.start(MCLibGuideSyncActivity.class, sync);
		step3.findViewById(R.id.mcLibFinishBtn).performClick();
		assertEquals(MCLibCommunityBundleActivity.class.getName(), Ui.next(step3).getComponent().getClassName());
	}

	@Test
	public void userSettingProfilePasswordAndAvatar() throws Exception {
		final MCLibUserSettingActivity screen = Ui.start(MCLibUserSettingActivity.class, new Intent(app, MCLibUserSettingActivity.class));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.nicknameEdit.getText().length() > 0;
			}
		});
		screen.nicknameEdit.setText("明");
		screen.submitButton.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "昵称长度为2到12个字符".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		int sent = Server.start().received.size();
		screen.nicknameEdit.setText("小明");
		screen.emailEdit.setText("ming@example.com");
		screen.submitButton.performClick();
		Server.Request profile = Ui.request("profile", sent);
		assertEquals("小明", profile.param("nickName"));

		screen.subtitleText2.performClick();
		screen.extraEdit.setText("pass99");
		screen.addressEdit.setText("pass99");
		screen.submitButton.performClick();
		assertEquals(Md5Digest.digest("pass99"), Ui.request("pwd", sent).param("password"));

		screen.onContextItemSelected(new RoboMenuItem(3001));
		Intent camera = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		File shot = new File(ImageCache.getCacheDir() + PathUtil.pathSeparator + "_mob_camera_icon_.jpg");
		FileOutputStream out = new FileOutputStream(shot);
		Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		Shadows.shadowOf(screen).receiveResult(camera, android.app.Activity.RESULT_OK, null);
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.areaButton.getVisibility() == View.VISIBLE;
			}
		});
		final Drawable before = screen.avatarView.getBackground();
		screen.areaButton.performClick();
		assertTrue(Ui.request("iconUpload", sent).body.length > 0);
		// the upload thread's last step shows the new avatar, after its result toast
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.avatarView.getBackground() != before;
			}
		});
		assertEquals(app.getString(R.string.mc_lib_upload_succ), ShadowToast.getTextOfLatestToast());

		// a cancelled camera changes nothing and says nothing
		int toasts = ShadowToast.shownToastCount();
		screen.onContextItemSelected(new RoboMenuItem(3001));
		Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
				android.app.Activity.RESULT_CANCELED, null);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toasts, ShadowToast.shownToastCount());
	}
}
