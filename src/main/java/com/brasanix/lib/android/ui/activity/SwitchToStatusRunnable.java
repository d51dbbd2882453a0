package com.brasanix.lib.android.ui.activity;

/**
 * Switches the header to the status view; does nothing until all three views exist.
 */
final class SwitchToStatusRunnable implements Runnable {

	SwitchToStatusRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		if (activity.titleView != null && activity.menuIcon != null
				&& activity.fifthTab != null) {
			activity.menuIcon.setVisibility(4);
			activity.titleView.setVisibility(4);
			// The menu icon's animation is cleared so it does not keep running while hidden.
			activity.menuIcon.setAnimation(null);
			activity.fifthTab.setVisibility(0);
			MCLibUIBaseActivity.broadcastMsgNotification(activity);
		}
	}

	final MCLibUIBaseActivity activity;
}
