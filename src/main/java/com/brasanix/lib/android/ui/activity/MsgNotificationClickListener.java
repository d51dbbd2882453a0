/*
 * Each click passes the bound activity to the static broadcastMsgNotification.
 * SwitchToStatusRunnable makes the same call after swapping the header views.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Refreshes the header's message notification.
 */
final class MsgNotificationClickListener implements
		android.view.View.OnClickListener {

	MsgNotificationClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		MCLibUIBaseActivity.broadcastMsgNotification(activity);
	}

	final MCLibUIBaseActivity activity;
}
