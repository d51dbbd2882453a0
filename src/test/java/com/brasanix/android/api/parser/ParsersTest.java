package com.brasanix.android.api.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.PageResult;
import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Test
	public void replyEnvelope() {
		assertEquals("rs_succ", BaseParser.parseResultMessage("{\"rs\":1,\"id\":42}"));
		assertEquals("no_user", BaseParser.parseResultMessage("{\"rs\":0,\"reason\":\"no_user\"}"));
		assertEquals("", BaseParser.parseResultMessage("connection_fail"));
		assertEquals(0, BaseParser.parseResultCode("[{\"bi\":1}]"));
		assertEquals(42, BaseParser.parseId("{\"rs\":1,\"id\":42}"));
		assertNull(AppParser.parseAppInfo("{\"rs\":0,\"reason\":\"no_app\"}"));
	}

	@Test
	public void heartBeatReplyAndItsFailure() {
		PageResult poll = PollParser.parsePoll("{\"rs\":1,\"interval\":9000,\"state\":2,\"hasNewReply\":true,"
				+ "\"baseUrl\":\"http://i/\",\"msgList\":[{\"id\":7,\"content\":\"hi\",\"fromUserId\":3,"
				+ "\"fromUserName\":\"Ann\",\"icon\":\"a.jpg\",\"time\":\"2012/01/01 10:00\"}]}");
		assertEquals(9000, poll.getPageNo());
		assertEquals(ActivityRegistry.statePaused, poll.getPageSize());
		assertTrue(poll.isLastPage());
		Post message = (Post) poll.getItems().get(0);
		assertEquals(7, message.getPostId());
		assertEquals("hi", message.getTitle());
		assertEquals(3, message.getLikeCount());
		assertEquals("http://i/a.jpg", message.getLocation());
		assertTrue(poll.getReplies().isEmpty());

		PageResult failed = PollParser.parsePoll("{}");
		assertEquals(ActivityRegistry.stateActive, failed.getPageSize());
		assertTrue(failed.getItems().isEmpty());
		assertFalse(failed.isLastPage());
	}

	@Test
	public void userPagesAndEmptyLists() {
		List page = UserParser.parseUserPage("{\"hasNextPage\":true,\"baseUrl\":\"http://i/\",\"list\":[{\"id\":5,"
				+ "\"name\":\"Bo\",\"icon\":\"b.jpg\",\"black\":true}]}", 2, 20);
		UserProfile user = (UserProfile) page.get(0);
		assertEquals(60, user.getTotalCount());
		assertEquals(2, user.getLevel());
		assertEquals("http://i/b.jpg", user.getIcon());
		assertTrue(user.isBlocked());
		assertTrue(UserParser.parseUserList("{\"rs\":0}", 1).isEmpty());
		List last = UserParser.parseUserPage("{\"hasNextPage\":false,\"list\":[{\"id\":5}]}", 2, 20);
		assertEquals(0, ((UserProfile) last.get(0)).getTotalCount());
	}
}
