package com.brasanix.android.os.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Looper;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.cache.CommunicationQueueStore;
import com.brasanix.android.model.Post;
import com.brasanix.android.os.service.receiver.MCLibPublishCallBackReceiver;
import com.brasanix.lib.android.ui.helper.PublishLabels;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MCLibSite;

@RunWith(RobolectricTestRunner.class)
public class MCLibUserPublishQueueServiceTest {

	private static Post item(int rank, int uid, String text, int target) {
		Post post = new Post();
		post.setRank(rank);
		post.setReplyCount(uid);
		post.setTitle(text);
		post.setType(target);
		post.setLink("");
		return post;
	}

	@Test
	public void everyRankIsPublishedAndItsResultToasted() throws Exception {
		Application app = MCLib.reset();
		int uid = MCLib.register(app).getUserId();
		int other = MCLib.otherUser();
		SocialActionApiImpl api = new SocialActionApiImpl(app);
		api.speak(-1, other, "first", 0, "");
		long topic = ((Post) api.fetchMyTalk(uid, other, 1, 20, false, false).get(0)).getPostId();
		Post reply = item(2, uid, "queued reply", (int) topic);
		reply.setForumId(topic);
		Post[] items = { item(1, uid, "queued talk", 0), item(11, uid, "queued mood", 0),
				item(10, uid, "to other", other), item(9, uid, "chat", other), item(10, uid, "lost", 999999), reply, item(15, uid, "queued feedback", 0) };
		for (Post post : items) {
			assertTrue(api.cacheItem(-1, post));
		}
		new UserServiceImpl(app).addBlack(other, uid);
		app.registerReceiver(new MCLibPublishCallBackReceiver(new PublishLabels(app)),
				new IntentFilter("com.brasanix.service.publish.msg"));

		Robolectric.buildService(MCLibUserPublishQueueService.class).create().startCommand(0, 1);
		CommunicationQueueStore queue = CommunicationQueueStore.getInstance(app);
		for (int i = 0; i < 300 && ShadowToast.shownToastCount() < 7; i++) {
			Thread.sleep(50);
			MCLib.idle();
		}

		assertTrue(queue.getAllItems().isEmpty());
		List mine = api.fetchMyTalk(uid, uid, 1, 20, false, false);
		assertEquals(3, mine.size());
		assertEquals("queued mood", new UserServiceImpl(app).getCurrentUser().getSchool());
		assertEquals(1, api.fetchReplies(uid, topic, 1, 20).size());
		assertTrue(MCLibSite.site.feedback.contains(uid + ":queued feedback"));
		assertEquals(7, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.showedToast("发布成功"));
		assertTrue(ShadowToast.showedToast("发布失败"));
	}
}
