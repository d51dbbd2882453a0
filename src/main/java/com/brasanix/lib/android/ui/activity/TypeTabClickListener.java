/*
 * Routes a click by the string tag on the activity's menu icon: the chat session list for
 * messages, the community screen for replies, or a heartbeat refresh for system messages.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class TypeTabClickListener implements
		android.view.View.OnClickListener {

	TypeTabClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		// A null tag, or any tag other than the three strings, makes the click do nothing.
		if (activity.menuIcon.getTag() != null) {
			if (activity.menuIcon.getTag().equals("CURRENT_TYPE_MSG")) {
				Intent intent = new Intent(activity,
						MCLibChatSessionListActivity.class);
				activity.startActivity(intent);
			} else if (activity.menuIcon.getTag().equals(
					"CURRENT_TYPE_HAS_REPLY")) {
				Intent intent1 = new Intent(activity,
						MCLibCommunityBundleActivity.class);
				// Unlike OpenCommunityClickListener, this launch carries statusType 4 and a
				// forced-refresh flag.
				intent1.putExtra("statusType", 4);
				intent1.putExtra("isForceRefresh", true);
				activity.startActivity(intent1);
			} else if (activity.menuIcon.getTag().equals(
					"CURRENT_TYPE_SYS_MSG")) {
				activity.refreshHeartBeat();
			}
		}
	}

	final MCLibUIBaseActivity activity;
}
