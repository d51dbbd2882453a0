/*
 * Each click is forwarded to the activity's twelfthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerTwelfthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerTwelfthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.twelfthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
