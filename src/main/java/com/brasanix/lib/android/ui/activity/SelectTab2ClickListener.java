/*
 * Each click calls performAction(2) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab2ClickListener implements
		android.view.View.OnClickListener {

	SelectTab2ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(2);
	}

	final MCLibUIBaseActivity activity;
}
