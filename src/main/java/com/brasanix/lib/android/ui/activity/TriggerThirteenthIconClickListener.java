/*
 * Each click is forwarded to the activity's thirteenthIcon through performClick, so that icon's
 * own click listener runs there.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerThirteenthIconClickListener implements
		android.view.View.OnClickListener {

	TriggerThirteenthIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.thirteenthIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
