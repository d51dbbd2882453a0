/*
 * Each click calls performAction(7) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab7ClickListener implements
		android.view.View.OnClickListener {

	SelectTab7ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(7);
	}

	final MCLibUIBaseActivity activity;
}
