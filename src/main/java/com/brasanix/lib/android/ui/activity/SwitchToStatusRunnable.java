/*
 * Swaps the header from title to status: hides the menu icon and title, clears the icon's
 * animation, shows the fifth tab and refreshes the message notice.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SwitchToStatusRunnable implements Runnable {

	SwitchToStatusRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		// If any of the three views is null, the run does nothing.
		if (activity.titleView != null && activity.menuIcon != null
				&& activity.fifthTab != null) {
			activity.menuIcon.setVisibility(View.INVISIBLE);
			activity.titleView.setVisibility(View.INVISIBLE);
			activity.menuIcon.setAnimation(null);
			activity.fifthTab.setVisibility(View.VISIBLE);
			MCLibUIBaseActivity.broadcastMsgNotification(activity);
		}
	}

	final MCLibUIBaseActivity activity;
}
