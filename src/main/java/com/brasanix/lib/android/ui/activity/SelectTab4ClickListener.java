/*
 * Each click calls performAction(4) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab4ClickListener implements
		android.view.View.OnClickListener {

	SelectTab4ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(4);
	}

	final MCLibUIBaseActivity activity;
}
