package com.brasanix.lib.android.ui.activity;

/**
 * Shows the loading area with its spinner and the retry text.
 */
final class ShowRetryMessageRunnable implements Runnable {

	ShowRetryMessageRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.loadingText.setText(0x7f08003f);
		activity.progressBar.setVisibility(0);
		activity.loadingLayout.setVisibility(0);
	}

	final MCLibUIBaseActivity activity;
}
