package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Hides the loading layout with GONE, so it stops taking up space.
 */
final class HideEmptyViewRunnable implements Runnable {

	HideEmptyViewRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(View.GONE);
	}

	final MCLibUIBaseActivity activity;
}
