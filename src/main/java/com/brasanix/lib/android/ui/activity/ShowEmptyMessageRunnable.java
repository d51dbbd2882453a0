package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;

/**
 * Shows the loading area with the empty message and hides the spinner.
 */
final class ShowEmptyMessageRunnable implements Runnable {

	ShowEmptyMessageRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
		messageResId = R.string.mc_lib_no_such_data;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(0);
		activity.progressBar.setVisibility(8);
		activity.loadingText.setText(messageResId);
	}

	private final int messageResId;
	final MCLibUIBaseActivity activity;
}
