package com.brasanix.lib.android.ui.activity;

/**
 * Shows the loading area with the empty message and hides the spinner.
 */
final class ShowEmptyMessageRunnable implements Runnable {

	ShowEmptyMessageRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
		messageResId = 0x7f080049;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(0);
		activity.progressBar.setVisibility(8);
		activity.loadingText.setText(messageResId);
	}

	private final int messageResId;
	final MCLibUIBaseActivity activity;
}
