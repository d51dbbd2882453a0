/*
 * Each click calls performAction(9) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab9ClickListener implements
		android.view.View.OnClickListener {

	SelectTab9ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(9);
	}

	final MCLibUIBaseActivity activity;
}
