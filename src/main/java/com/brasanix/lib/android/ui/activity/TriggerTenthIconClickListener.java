/*
 * Each click is forwarded to the activity's tenthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerTenthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerTenthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.tenthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
