/*
 * Each click calls performAction(1) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab1ClickListener implements
		android.view.View.OnClickListener {

	SelectTab1ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(1);
	}

	final MCLibUIBaseActivity activity;
}
