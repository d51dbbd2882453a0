package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Toggles the menu through the activity's access$000 method.
 */
final class MenuToggleClickListener implements
		android.view.View.OnClickListener {

	MenuToggleClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		MCLibUIBaseActivity.access$000(activity);
	}

	final MCLibUIBaseActivity activity;
}
