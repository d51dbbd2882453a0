package com.brasanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brasanix.android.MCLib;
import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.cache.Md5Digest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserServiceImplTest {
	private Application app;
	private UserServiceImpl users;

	@Before
	public void setUp() {
		app = MCLib.reset();
		users = new UserServiceImpl(app);
	}

	@Test
	public void registerLogInAndVisitor() {
		UserProfile user = MCLib.register(app);
		assertTrue(user.getUserId() > 0);
		assertTrue(users.isLoggedIn());
		assertEquals(user.getUserId(), users.getUserId());
		assertEquals("loginFail", users.login(user.getUserId(), user.getUserName(), "-1", "wrong", true, true, "false"));
		assertEquals("rs_succ", users.login(-1, user.getUserName(), "-1", user.getMood(), true, true, "false"));
		assertEquals(user.getUserId(), users.getCurrentUser().getUserId());

		assertEquals(0, users.registerVisitor("0", "guest"));
		assertFalse(users.isLoggedIn());
		assertTrue(users.getUserId() > user.getUserId());
	}

	@Test
	public void ownProfilePasswordAndAvatar() throws Exception {
		int uid = MCLib.register(app).getUserId();
		assertEquals("rs_succ", users.updateProfile(uid, "Lin", 1, "1990/01/02", "lin@example.com", "Shanghai"));
		UserProfile profile = users.getUserProfile(uid);
		assertEquals("Lin", profile.getNickName());
		assertEquals("1990/01/02", profile.getBirthday());
		assertEquals("lin@example.com", profile.getEmail());

		assertEquals("rs_succ", users.changePassword(uid, "secret"));
		assertEquals("rs_succ", users.login(uid, "-1", "-1", Md5Digest.digest("secret"), false, false, "false"));

		File image = new File(app.getCacheDir(), "icon.jpg");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		UserProfile uploaded = users.uploadIcon(uid, image.getPath());
		assertEquals(null, uploaded.getErrorMessage());
		assertTrue(uploaded.getMood().startsWith("http://img.brasanix.com/sdk/upload/"));
		assertEquals("rs_succ", users.modifyHead(uid, "mc_lib_face_f01.jpg", 1));
		assertEquals("http://img.brasanix.com/sdk/mc_lib_face_f01.jpg", users.getHisHome(uid, uid).getIcon());

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("upload_images_fail", users.uploadIcon(uid, image.getPath()).getErrorMessage());
	}

	@Test
	public void otherUsersFollowBlockAndSearch() {
		int uid = MCLib.register(app).getUserId();
		int other = MCLib.otherUser();
		UserProfile home = users.getHisHome(uid, other);
		assertEquals(other, home.getUserId());
		assertFalse(home.isFollowed());

		assertEquals("rs_succ", users.addFocus(uid, other));
		assertEquals(other, ((UserProfile) users.getMyFocusList(uid, 1, 20).get(0)).getUserId());
		assertEquals(uid, ((UserProfile) users.getFollowerList(uid, other, 1, 20).get(0)).getUserId());
		assertEquals(1, users.getHisFollowerList(uid, other, 1, 20).size());
		assertTrue(users.getHisHome(uid, other).isFollowed());
		assertEquals("rs_succ", users.deleteFocus(uid, other));
		assertTrue(users.getFriendList(uid, uid, 1, 20).isEmpty());

		assertEquals("rs_succ", users.blockUser(uid, other));
		assertTrue(((UserProfile) users.getBlackList(uid, 1, 20).get(0)).isBlocked());
		assertEquals("rs_succ", users.unblockUser(uid, other));
		assertTrue(users.getBlackList(uid, 1, 20).isEmpty());

		String name = users.getHisHome(uid, other).getNickName();
		List found = users.searchFriends(uid, "", name, 0, 1, 20);
		assertEquals(1, found.size());
		assertEquals(other, ((UserProfile) found.get(0)).getUserId());
	}
}
