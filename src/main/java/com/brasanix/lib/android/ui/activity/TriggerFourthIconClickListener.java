/*
 * Each click is forwarded to the activity's fourthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerFourthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerFourthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.fourthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
