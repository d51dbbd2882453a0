package com.brasanix.lib.android.ui.activity;

/**
 * Visibility 8 is View.GONE, so the loading layout stops taking up space.
 */
final class HideEmptyViewRunnable implements Runnable {

	HideEmptyViewRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(8);
	}

	final MCLibUIBaseActivity activity;
}
