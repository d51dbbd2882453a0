/*
 * Each click calls performAction(5) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab5ClickListener implements
		android.view.View.OnClickListener {

	SelectTab5ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(5);
	}

	final MCLibUIBaseActivity activity;
}
