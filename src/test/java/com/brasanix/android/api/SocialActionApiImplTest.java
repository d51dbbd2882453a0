package com.brasanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brasanix.android.MCLib;
import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.android.model.Post;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialActionApiImplTest {
	private Application app;
	private SocialActionApiImpl api;
	private int uid;

	@Before
	public void setUp() {
		app = MCLib.reset();
		api = new SocialActionApiImpl(app);
		uid = MCLib.register(app).getUserId();
	}

	@Test
	public void publicTalkAndTopicsAreFetchedThenServedFromTheCache() throws Exception {
		assertEquals("rs_succ", api.speak(1, uid, "in board one", 0, ""));
		assertEquals("rs_succ", api.speak(2, uid, "in board two", 0, null));
		List talk = api.fetchPublicTalk(uid, -1, 1, 20, true);
		assertEquals(2, talk.size());
		assertEquals("in board two", ((Post) talk.get(0)).getTitle());
		assertEquals(uid, ((Post) talk.get(0)).getReplyCount());

		StatusDatabase db = StatusDatabase.getInstance(app);
		List rows = null;
		for (int i = 0; i < 100 && (rows == null || rows.size() < 3); i++) {
			Thread.sleep(50);
			rows = db.getHallStatuses(-1, 1, 20);
		}
		List again = api.fetchPublicTalk(uid, -1, 1, 20, true);
		assertEquals(3, again.size());
		Post header = (Post) again.get(0);
		assertTrue(header.isLoaded());
		assertFalse("".equals(header.getCaption()));
		Post row = (Post) again.get(1);
		assertEquals("in board two", row.getTitle());
		assertEquals(uid, row.getReplyCount());

		List topics = api.fetchTopics(uid, 1, 1, 20, false);
		assertEquals(1, topics.size());
		assertEquals("in board one", ((Post) topics.get(0)).getTitle());
	}

	@Test
	public void myTalkPagesWithAMoreMarker() {
		for (String text : Arrays.asList("one", "two", "three")) {
			api.speak(-1, uid, text, 0, "");
		}
		List first = api.fetchMyTalk(uid, uid, 1, 2, false, false);
		assertEquals(3, first.size());
		assertTrue(((Post) first.get(2)).isHidden());
		assertEquals(3, ((Post) first.get(0)).getTotalCount());
		List second = api.fetchMyTalk(uid, uid, 2, 2, false, false);
		assertEquals(1, second.size());
		assertEquals("one", ((Post) second.get(0)).getTitle());
	}

	@Test
	public void repliesCommentsAndReplyList() {
		int other = MCLib.otherUser();
		api.speak(-1, uid, "topic", 0, "");
		long topicId = ((Post) api.fetchMyTalk(uid, uid, 1, 20, false, false).get(0)).getPostId();
		assertEquals("rs_succ", api.replyTo(other, "a reply", topicId, -1, 0, ""));

		List replies = api.fetchReplies(uid, topicId, 1, 20);
		assertEquals(1, replies.size());
		Post reply = (Post) replies.get(0);
		assertEquals("a reply", reply.getTitle());
		assertEquals("topic", reply.getParent().getTitle());
		assertEquals(1, api.fetchComments(uid, String.valueOf(topicId), "1", 1, 20).size());
		assertEquals("a reply", ((Post) api.fetchReplyList(uid, 1, 20, false).get(0)).getTitle());
	}

	@Test
	public void publicFriendAndHisFeeds() {
		int other = MCLib.otherUser();
		api.modifyMood(other, "news from other");
		assertTrue(api.fetchFriendFeed(uid, 1, 20, false).isEmpty());
		new UserServiceImpl(app).addFocus(uid, other);
		List friend = api.fetchFriendFeed(uid, 1, 20, false);
		assertEquals(1, friend.size());
		assertEquals("news from other", ((Post) friend.get(0)).getTitle());
		assertEquals(other, ((Post) friend.get(0)).getLikeCount());
		assertEquals(17, ((Post) friend.get(0)).getRank());
		assertEquals(12, ((Post) api.fetchPublicFeed(uid, 1, 20, false).get(0)).getRank());
		assertEquals(1, api.fetchHisFeed(uid, other, 1, 20).size());
	}

	@Test
	public void photoUploadAndImageLoading() throws Exception {
		File image = new File(app.getCacheDir(), "photo.jpg");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { 9, 8, 7, 6 });
		out.close();
		Post uploaded = api.uploadPhoto(uid, image.getPath());
		assertEquals(null, uploaded.getErrorMessage());
		assertTrue(uploaded.getLink().startsWith("http://img.social.example/sdk/upload/"));
		byte[] bytes = new ImageLoaderImpl(app).loadBytes(uploaded.getLink());
		assertNotNull(bytes);
		assertEquals(4, bytes.length);
	}
}
