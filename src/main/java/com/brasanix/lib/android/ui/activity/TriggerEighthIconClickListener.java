/*
 * Each click is forwarded to the activity's eighthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerEighthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerEighthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.eighthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
