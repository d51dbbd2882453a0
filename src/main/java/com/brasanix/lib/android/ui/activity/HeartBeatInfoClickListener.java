/*
 * Click listener holding the system-message activity; its onClick body is empty, so a click on its
 * view changes nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HeartBeatInfoClickListener implements android.view.View.OnClickListener {
	final MCLibSysBaseActivity activity;

	HeartBeatInfoClickListener(MCLibSysBaseActivity mClibSysBaseActivity) {
		activity = mClibSysBaseActivity;
	}

	public final void onClick(View view) {

	}
}
