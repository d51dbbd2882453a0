package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * The view's Integer tag holds menu state: 0 runs access$100, 1 runs access$000.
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
			MCLibUIBaseActivity.access$100(activity);
		} else if (i == 1) {
			MCLibUIBaseActivity.access$000(activity);
		}
	}

	final MCLibUIBaseActivity activity;
}
