/*
 * Each click is forwarded to the activity's eleventhIcon through performClick, so that icon's own
 * click listener runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class TriggerEleventhIconClickListener implements
		android.view.View.OnClickListener {

	TriggerEleventhIconClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.eleventhIcon.performClick();
	}

	final MCLibUIBaseActivity activity;
}
