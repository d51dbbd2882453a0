/*
 * Each click is forwarded to the activity's ninthIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerNinthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerNinthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.ninthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
