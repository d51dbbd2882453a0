package com.brasanix.android.os.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.DownloadRecordDaoImpl;
import com.brasanix.android.api.HeartBeatApiImpl;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;

import com.brasanix.android.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MCLibHeartBeatOSServiceTest {
	final List<Intent> received = new ArrayList<Intent>();

	@Test
	public void chatMessagesArriveThroughTheHeartBeat() throws Exception {
		Application app = MCLib.reset();
		int me = MCLib.register(app).getUserId();
		int other = MCLib.otherUser();
		SocialActionApiImpl api = new SocialActionApiImpl(app);
		ActionApiImpl chat = new ActionApiImpl(app);
		assertEquals("rs_succ", api.sendMessage(me, "hello", other, 0));
		// the other user writes from another device
		HashMap params = new HashMap();
		params.put("userId", String.valueOf(other));
		params.put("targetId", String.valueOf(me));
		params.put("content", "hi there");
		HttpUtil.post("http://sdk.social.example/sdk/action/sendMsg.do", params, app);

		BroadcastReceiver receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				received.add(intent);
			}
		};
		app.registerReceiver(receiver, new IntentFilter(app.getPackageName() + ".lib.service.msg.notify"));
		app.registerReceiver(receiver, new IntentFilter(app.getPackageName() + ".lib.service.chat.update.user." + other));
		ServiceController<MCLibHeartBeatOSService> service = Robolectric.buildService(MCLibHeartBeatOSService.class)
				.create().startCommand(0, 1);
		for (int i = 0; i < 200 && received.size() < 2; i++) {
			Thread.sleep(50);
			MCLib.idle();
		}
		service.destroy();

		assertEquals(1, chat.getUnreadCount(app, me));
		assertEquals(1, received.get(0).getIntExtra("NEW_MSG_COUNT", 0));
		assertTrue(received.get(1).getAction().endsWith(".chat.update.user." + other));
		assertTrue(new HeartBeatApiImpl().sendHeartBeat(app, me, false).getItems().isEmpty());
		UserProfile recent = (UserProfile) new DownloadRecordDaoImpl(app).getRecords().get(0);
		assertEquals(other, recent.getUserId());
		assertEquals(1, recent.getLoginDays());

		List unread = chat.getCachedActions(me, other);
		assertEquals("hi there", ((Post) unread.get(0)).getTitle());
		assertEquals(0, chat.getUnreadCount(app, me));
		List history = chat.getActions(me, other);
		assertEquals(2, history.size());
		assertEquals("hello", ((Post) history.get(0)).getTitle());
		assertTrue(chat.deleteActionCache(me, other));
		assertTrue(chat.getActions(me, other).isEmpty());
	}

	@Test
	public void quickMessagesAreKeptPerUser() {
		Application app = MCLib.reset();
		ActionApiImpl chat = new ActionApiImpl(app);
		assertTrue(chat.removeMessageEntry(7, "On my way"));
		assertTrue(chat.removeMessageEntry(8, "Other user's"));
		assertEquals(1, chat.getMessageList(7).size());
		assertEquals("On my way", chat.getMessageList(7).get(0));
		assertTrue(chat.clearMessageEntry(7, "On my way"));
		assertTrue(chat.getMessageList(7).isEmpty());
	}
}
