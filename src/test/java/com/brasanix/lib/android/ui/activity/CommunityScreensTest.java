package com.brasanix.lib.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.lib.android.ui.Ui;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
	Application app;
	int uid;

	@Before
	public void setUp() {
		app = MCLib.reset();
		uid = MCLib.register(app).getUserId();
	}

	static String rows(final ListView list) {
		return Ui.rows(list.getAdapter(), list);
	}

	@Test
	public void communityFeedPublishRefreshAndTypeToggle() throws Exception {
		new SocialActionApiImpl(app).speak(-1, uid, "first post", 0, "");
		final MCLibCommunityBundleActivity screen = Ui.start(MCLibCommunityBundleActivity.class,
				new Intent(app, MCLibCommunityBundleActivity.class).putExtra("statusType", 1));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(screen.bundleListView).contains("first post");
			}
		});

		screen.firstTabButton.performClick();
		assertEquals(MCLibPublishStatusActivity.class.getName(), Ui.next(screen).getComponent().getClassName());

		new SocialActionApiImpl(app).speak(-1, uid, "second post", 0, "");
		screen.thirdTabButton.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(screen.bundleListView).contains("second post");
			}
		});

		screen.secondTabButton.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.getStatusType() == 5;
			}
		});
		assertTrue(screen.getStatusType() == 5);
	}
}
