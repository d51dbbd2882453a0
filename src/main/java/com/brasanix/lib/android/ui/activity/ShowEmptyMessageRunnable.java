/*
 * Turns the loading area into an empty-result notice: it shows the loading layout, hides its
 * progress bar, and sets the text to the no-such-data string fixed in the constructor.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class ShowEmptyMessageRunnable implements Runnable {

	ShowEmptyMessageRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
		messageResId = R.string.mc_lib_no_such_data;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		activity.loadingText.setText(messageResId);
	}

	private final int messageResId;
	final MCLibUIBaseActivity activity;
}
