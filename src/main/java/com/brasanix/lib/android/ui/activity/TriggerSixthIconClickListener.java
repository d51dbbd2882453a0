/*
 * Each click is forwarded to the activity's sixthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerSixthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerSixthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.sixthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
