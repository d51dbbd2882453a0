/*
 * Returns the loading area to its waiting state: please-wait text, a visible progress bar and a
 * visible loading layout, undoing what ShowEmptyMessageRunnable changed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class ShowRetryMessageRunnable implements Runnable {

	ShowRetryMessageRunnable(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void run() {
		activity.loadingText.setText(R.string.mc_lib_pls_wait);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	final MCLibUIBaseActivity activity;
}
