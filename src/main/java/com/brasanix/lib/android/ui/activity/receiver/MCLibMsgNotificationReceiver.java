package com.brasanix.lib.android.ui.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.lib.android.ui.callback.MessageIndicator;

/**
 * Shows the heart beat's "<pkg>.lib.service.msg.notify" counts in the header: new chat messages
 * first, then a new reply, then system messages; with none the indicator is hidden.
 */
public class MCLibMsgNotificationReceiver extends BroadcastReceiver {

	private MessageIndicator indicator;

	private Handler handler;

	public MCLibMsgNotificationReceiver(Context context, MessageIndicator indicator, Handler handler) {
		this.indicator = indicator;
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int msgCount = intent.getIntExtra(MCLibHeartBeatOSService.newMsgCountKey, 0);
		int sysMsgCount = intent.getIntExtra(MCLibHeartBeatOSService.newSysMsgCountKey, 0);
		if (msgCount > 0) {
			indicator.showMsgCount(msgCount, handler);
		} else if (intent.getBooleanExtra(MCLibHeartBeatOSService.newReplyKey, false)) {
			indicator.showReplyIndicator(handler);
		} else if (sysMsgCount > 0) {
			indicator.showSysMsgCount(sysMsgCount, handler);
		} else {
			indicator.hideCount(handler);
			return;
		}
		indicator.showCount(handler);
		indicator.animateIcon(handler);
	}
}
