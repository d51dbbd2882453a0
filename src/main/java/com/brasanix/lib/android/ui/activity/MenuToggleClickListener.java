/*
 * Each click passes the bound activity to the static hideHint. Unlike ToggleTagClickListener, it
 * never reads the view's tag, so it never opens the menu.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Toggles the menu through the activity's hideHint method.
 */
final class MenuToggleClickListener implements
		android.view.View.OnClickListener {

	MenuToggleClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		MCLibUIBaseActivity.hideHint(activity);
	}

	final MCLibUIBaseActivity activity;
}
