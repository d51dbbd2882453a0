package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * The view's Integer tag holds menu state: 0 runs showHint, 1 runs hideHint.
 */
final class ToggleTagClickListener implements
		android.view.View.OnClickListener {

	ToggleTagClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		// A missing tag throws here, so the tag must be set before any click.
		int i = ((Integer) view.getTag()).intValue();
		if (i == 0) {
			MCLibUIBaseActivity.showHint(activity);
		} else if (i == 1) {
			MCLibUIBaseActivity.hideHint(activity);
		}
	}

	final MCLibUIBaseActivity activity;
}
