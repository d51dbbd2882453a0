package com.brasanix.lib.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.HeartBeatApiImpl;
import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.model.Forum;
import com.brasanix.android.model.Post;
import com.brasanix.android.net.HttpUtil;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.Ui;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
	Application app;
	int uid;
	int other;
	MCLibChatRoomActivity room;

	@Before
	public void setUp() {
		app = MCLib.reset();
		uid = MCLib.register(app).getUserId();
		other = MCLib.otherUser();
		room = Ui.start(MCLibChatRoomActivity.class, new Intent(app, MCLibChatRoomActivity.class)
				.putExtra("userId", other).putExtra("nickName", "Lily"));
	}

	void waitForMessage(final String text) throws Exception {
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.rows(room.messageListView.getAdapter(), room.messageListView).contains(text);
			}
		});
	}

	@Test
	public void sendMessageThenSessionListAndClearHistory() throws Exception {
		assertEquals("Lily", Ui.text(room.findViewById(R.id.mcLibFriendNameText)).replace("|", ""));
		int sent = Server.start().received.size();
		room.inputEdit.setText("hello Lily");
		room.leftButton.performClick();
		waitForMessage("hello Lily");
		Server.Request request = Ui.request("sendMsg", sent);
		assertEquals("hello Lily", request.param("content"));
		assertEquals(String.valueOf(other), request.param("targetId"));

		final MCLibChatSessionListActivity sessions = Ui.start(MCLibChatSessionListActivity.class,
				new Intent(app, MCLibChatSessionListActivity.class));
		ListView list = (ListView) sessions.findViewById(R.id.mcLibBundledListView);
		assertTrue(Ui.text(list.getAdapter().getView(0, null, list)).contains("Lily"));

		new ActionApiImpl(app).cachePost(uid, other, new Post());
		room.findViewById(R.id.mcLibClearChatHistoryBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return room.messageListView.getAdapter().getCount() == 0;
			}
		});
	}

	@Test
	public void aReplyArrivingInTheOpenRoomJoinsTheConversationAndItsMagicPlays() throws Exception {
		new MagicTypeManager(app).saveMagicTypes(app, new MagicTypeManager(app).loadMagicTypes(uid, ""));
		for (String text : new String[] { "你好", "在忙吗" }) {
			room.inputEdit.setText(text);
			room.leftButton.performClick();
			waitForMessage(text);
		}
		// Lily answers with the magic 拥抱 (id 1) from her device; the heart beat stores it unread
		HashMap params = new HashMap();
		params.put("userId", String.valueOf(other));
		params.put("targetId", String.valueOf(uid));
		params.put("content", "不忙，你说");
		params.put("actionId", "1");
		HttpUtil.post("http://sdk.social.example/sdk/action/sendMsg.do", params, app);
		int sent = Server.start().received.size();
		new HeartBeatApiImpl().sendHeartBeat(app, uid, true);
		app.sendBroadcast(new Intent(app.getPackageName() + ".lib.service.chat.update.user." + other));
		waitForMessage("不忙，你说");
		// the magic's effect is fetched to be shown
		Ui.requestTo("/hug.gif", sent);
		assertConversation(room);
		assertEquals(0, new ActionApiImpl(app).getUnreadCount(app, uid));

		final MCLibChatRoomActivity reopened = Ui.start(MCLibChatRoomActivity.class,
				new Intent(app, MCLibChatRoomActivity.class).putExtra("userId", other).putExtra("nickName", "Lily"));
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return reopened.messageListView.getAdapter() != null && reopened.messageListView.getAdapter().getCount() > 0;
			}
		});
		assertConversation(reopened);
	}

	static void assertConversation(MCLibChatRoomActivity room) {
		assertEquals(3, room.messageListView.getAdapter().getCount());
		assertTrue(Ui.rows(room.messageListView.getAdapter(), room.messageListView).matches(".*你好.*在忙吗.*不忙，你说.*"));
	}

	@Test
	public void quickReplyPanelAndMagic() throws Exception {
		room.findViewById(R.id.mcLibQuickRespBtn).performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return room.panelOne.getVisibility() == View.VISIBLE && room.emojiGrid.getAdapter() != null
						&& room.emojiGrid.getAdapter().getCount() > 0;
			}
		});
		room.tabTwo.performClick();
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return room.faceListView.getAdapter().getCount() == 1 + new ActionApiImpl(app).getMessageList(uid).size();
			}
		});

		int sent = Server.start().received.size();
		Forum magic = new Forum();
		magic.setName("拥抱");
		magic.setForumId(1);
		room.rightButton.setTag(magic);
		room.rightButton.performClick();
		waitForMessage("拥抱");
		assertEquals("1", Ui.request("sendMsg", sent).param("actionId"));
	}

	@Test
	public void aMessageTheServerRefusesIsTakenOffTheList() throws Exception {
		new com.brasanix.android.api.UserServiceImpl(app).addBlack(other, uid);
		room.inputEdit.setText("are you there");
		synchronized (Server.start().received) { // the server answers once the message shows
			room.leftButton.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		Ui.join(SendChatMessageThread.class);
		assertEquals(1, room.messageListView.getCount()); // the list view and its adapter still agree
		assertEquals(1, room.messageListView.getAdapter().getCount());
		Ui.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Ui.text(room.getWindow().getDecorView()).contains("Lily 已把您加入黑名单，无法给 Lily 发消息");
			}
		});
		assertTrue(!Ui.rows(room.messageListView.getAdapter(), room.messageListView).contains("are you there"));
	}
}
