/*
 * Each click is forwarded to the activity's seventhIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerSeventhIconClickListener implements
		android.view.View.OnClickListener {

	TriggerSeventhIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.seventhIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
