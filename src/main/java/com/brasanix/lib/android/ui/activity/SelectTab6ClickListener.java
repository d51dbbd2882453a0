/*
 * Each click calls performAction(6) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab6ClickListener implements
		android.view.View.OnClickListener {

	SelectTab6ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(6);
	}

	final MCLibUIBaseActivity activity;
}
