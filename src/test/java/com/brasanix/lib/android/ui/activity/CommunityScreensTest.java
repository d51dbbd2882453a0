package com.brasanix.lib.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.cache.HallBoardDb;
import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.android.model.Option;
import com.brasanix.android.model.Post;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.Ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
	Application app;
	int uid;

	@Before
	public void setUp() {
		app = MCLib.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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

	@Test
	public void hallReopenedFromCacheShowsLastUpdateAndLoadMoreRows() throws Exception {
		for (int i = 0; i < 12; i++) {
			new SocialActionApiImpl(app).speak(-1, uid, "post " + i, 0, "");
		}
		// Post 0 is on page 2, reached through the "load more" row; the reopened hall reads page 1
		// from the cache under its "last update" row.
		for (int open = 0; open < 2; open++) {
			final MCLibCommunityBundleActivity screen = Ui.start(MCLibCommunityBundleActivity.class,
					new Intent(app, MCLibCommunityBundleActivity.class));
			final boolean cached = open == 1;
			Ui.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					String rows = rows(screen.bundleListView);
					return rows.contains("post 11|") && rows.contains("post 0|")
							&& rows.contains(app.getString(R.string.mc_lib_last_update_time)) == cached
							&& StatusDatabase.getInstance(app).getHallStatuses(-1, 1, 20).size() == 13;
				}
			});
		}
	}

	@Test
	public void hallWithFourBoardsOpensAndTabOneListsThem() throws Exception {
		List boards = new ArrayList();
		for (String name : new String[] { "闲聊", "灌水", "求助", "建议" }) {
			Option board = new Option();
			board.setName(name);
			board.setCode(boards.size() + 1);
			boards.add(board);
		}
		HallBoardDb.getInstance(app).saveBoards(boards);
		MCLibCommunityBundleActivity screen = Ui.start(MCLibCommunityBundleActivity.class,
				new Intent(app, MCLibCommunityBundleActivity.class));
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.mcLibHallStatus).performClick();
		ListView list = (ListView) screen.findViewById(R.id.mcLibHallStatusTypeListView);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals("闲聊|灌水|求助|建议|", rows(list));
	}

	@Test
	public void friendsStatusTabListsThePostsOfFollowedUsers() throws Exception {
		int friend = MCLib.otherUser();
		new UserServiceImpl(app).addFocus(uid, friend);
		new SocialActionApiImpl(app).speak(-1, friend, "friend status", 0, "");
		new SocialActionApiImpl(app).speak(-1, MCLib.otherUser(), "stranger status", 0, "");
		final MCLibCommunityBundleActivity screen = Ui.start(MCLibCommunityBundleActivity.class,
				new Intent(app, MCLibCommunityBundleActivity.class));
		screen.findViewById(R.id.mcLibFriendsStatus).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.getStatusType() == 2 && rows(screen.bundleListView).contains("friend status");
			}
		});
		assertTrue(!rows(screen.bundleListView).contains("stranger status"));
	}

	/** Runs the publish service that a screen started and waits for the server to take the request. */
	static Server.Request published(Application app, String action) throws Exception {
		int before = Server.start().received.size();
		Intent service = org.robolectric.Shadows.shadowOf(app).getNextStartedService();
		assertEquals(MCLibUserPublishQueueService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(MCLibUserPublishQueueService.class, service).create().startCommand(0, 1);
		return Ui.request(action, before);
	}

	@Test
	public void eventsShowPublicAndFriendsFeeds() throws Exception {
		new SocialActionApiImpl(app).speak(-1, uid, "event post", 0, "");
		new UserServiceImpl(app).addFocus(uid, MCLib.otherUser());
		final String name = new UserServiceImpl(app).getCurrentUser().getUserName();
		final MCLibEventBundleActivity screen = Ui.start(MCLibEventBundleActivity.class,
				new Intent(app, MCLibEventBundleActivity.class));
		screen.findViewById(R.id.mcLibPublicEvents).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.rows(screen.listView.getAdapter(), screen.listView).contains("|" + name + " 关注了 other");
			}
		});
		String rows = Ui.rows(screen.listView.getAdapter(), screen.listView);
		assertEquals(rows.indexOf("关注了"), rows.lastIndexOf("关注了"));
		assertEquals(Integer.valueOf(1), screen.eventType);
	}

	@Test
	public void repliesOfAStatus() throws Exception {
		SocialActionApiImpl api = new SocialActionApiImpl(app);
		api.speak(-1, uid, "a topic", 0, "");
		long id = ((Post) api.fetchMyTalk(uid, uid, 1, 10, false, false).get(0)).getPostId();
		api.replyTo(uid, "a reply", id, id, 0, "");
		final MCLibCommunityBundleActivity feed = Ui.start(MCLibCommunityBundleActivity.class,
				new Intent(app, MCLibCommunityBundleActivity.class).putExtra("statusType", 1));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(feed.bundleListView).contains("a topic");
			}
		});
		for (int i = 0; i < feed.bundleListView.getAdapter().getCount(); i++) {
			View row = feed.bundleListView.getAdapter().getView(i, null, feed.bundleListView);
			if (!Ui.text(row).contains("a reply")) {
				row.findViewById(R.id.mcLibReplyThreadContainer).performClick();
			}
		}
		final MCLibStatusRepliesActivity screen = Ui.start(MCLibStatusRepliesActivity.class, Ui.next(feed));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.rows(screen.repliesList.getAdapter(), screen.repliesList).contains("a reply");
			}
		});
		screen.replyButton.performClick();
		Intent reply = Ui.next(screen);
		assertEquals(MCLibPublishStatusActivity.class.getName(), reply.getComponent().getClassName());
		assertEquals(id, reply.getLongExtra("statusReplyId", 0));

		MCLibPublishStatusActivity publish = Ui.start(MCLibPublishStatusActivity.class, reply);
		publish.contentEdit.setText("second reply");
		publish.findViewById(R.id.mcLibPublishBtn).performClick();
		Server.Request sent = published(app, "replyTo");
		assertEquals("second reply", sent.param("content"));
		assertEquals(String.valueOf(id), sent.param("targetId"));
		assertEquals(String.valueOf(id), sent.param("rootId"));
	}

	@Test
	public void publishStatusGoesThroughTheQueue() throws Exception {
		MCLibPublishStatusActivity screen = Ui.start(MCLibPublishStatusActivity.class,
				new Intent(app, MCLibPublishStatusActivity.class).putExtra("statusRootId", 0L).putExtra("statusReplyId", 0L));
		screen.findViewById(R.id.mcLibPublishBtn).performClick();
		assertTrue(org.robolectric.Shadows.shadowOf(app).getNextStartedService() == null);
		screen.contentEdit.setText("hello from the publish screen");
		screen.findViewById(R.id.mcLibPublishBtn).performClick();
		assertTrue(screen.isFinishing());
		assertEquals("hello from the publish screen", published(app, "speak").param("content"));
	}

	@Test
	public void publishWithAGalleryPhotoRotatedAndUploaded() throws Exception {
		final MCLibPublishStatusActivity screen = Ui.start(MCLibPublishStatusActivity.class,
				new Intent(app, MCLibPublishStatusActivity.class).putExtra("statusRootId", 0L).putExtra("statusReplyId", 0L));
		screen.findViewById(R.id.mcLibEmotionBtn).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.panelLayout.getVisibility() == View.VISIBLE && screen.emotionGrid.getAdapter() != null
						&& screen.emotionGrid.getAdapter().getCount() > 0;
			}
		});

		screen.findViewById(R.id.mcLibCameraBtn).performClick();
		assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
		screen.findViewById(R.id.mcLibLocalImageBtn).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri photo = Uri.parse("content://media/external/images/1");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.cachedBitmap != null;
			}
		});
		int width = screen.cachedBitmap.getWidth();
		screen.videoButton.performClick();
		assertEquals(width, screen.cachedBitmap.getHeight());

		int sent = Server.start().received.size();
		screen.cameraButton.performClick();
		final Server.Request upload = Ui.request("upload", sent);
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.lastPath.length() > 0;
			}
		});
		screen.contentEdit.setText("with a photo");
		screen.findViewById(R.id.mcLibPublishBtn).performClick();
		Server.Request speak = published(app, "speak");
		assertEquals(screen.lastPath, speak.param("photoPath"));
		assertTrue(upload.body.length > 0);
	}
}
