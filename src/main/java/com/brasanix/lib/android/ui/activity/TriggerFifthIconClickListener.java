/*
 * Each click is forwarded to the activity's fifthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerFifthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerFifthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.fifthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
