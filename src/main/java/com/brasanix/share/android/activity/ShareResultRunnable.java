package com.brasanix.share.android.activity;

import android.view.View;
import android.widget.Toast;

import com.brasanix.share.android.R;

/**
 * Tells the share's result; a shared text closes the screen.
 */
final class ShareResultRunnable implements Runnable {
	final MCShareAppActivity activity;
	private final boolean success;

	ShareResultRunnable(MCShareAppActivity activity, boolean success) {
		this.activity = activity;
		this.success = success;
	}

	@Override
	public final void run() {
		activity.loadingBox.setVisibility(View.GONE);
		if (success) {
			Toast.makeText(activity, R.string.mc_share_share_succ, Toast.LENGTH_SHORT).show();
			activity.finish();
		} else
			Toast.makeText(activity, R.string.mc_share_share_fail, Toast.LENGTH_SHORT).show();
	}
}
