package com.brasanix.share.android.webdialog;

import android.widget.Toast;

import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.MCShareAppActivity;

/**
 * On a bound site marks the badge unlocked, relabels the button and adds it to the share screen's
 * bound sites.
 */
final class BindResultRunnable implements Runnable {
	final ShareWebDialog dialog;
	private final boolean bound;

	BindResultRunnable(ShareWebDialog dialog, boolean bound) {
		this.dialog = dialog;
		this.bound = bound;
	}

	@Override
	public final void run() {
		if (bound) {
			Toast.makeText(dialog.getContext(), R.string.mc_share_bind_succ, Toast.LENGTH_LONG).show();
			dialog.item.setUnlocked(true);
			dialog.button.setText(R.string.mc_share_unbind);
			MCShareAppActivity.boundSites.add(dialog.item);
		} else
			Toast.makeText(dialog.getContext(), R.string.mc_share_bind_fail, Toast.LENGTH_LONG).show();
	}
}
