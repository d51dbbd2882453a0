package com.brasanix.lib.android.ui.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brasanix.lib.android.ui.callback.FailureCallback;

/**
 * On the heart beat's "<pkg>.lib.service.chat.update.user.<uid>" broadcast, has the chat room add
 * the messages that the heart beat has stored.
 */
public class MCLibNotifyChatRoomReceiveNewMsgReceiver extends BroadcastReceiver {

	private FailureCallback chatRoom;

	public MCLibNotifyChatRoomReceiveNewMsgReceiver(FailureCallback chatRoom) {
		this.chatRoom = chatRoom;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		chatRoom.onFailure();
	}
}
