/*
 * Each click calls performAction(3) on the bound activity; sibling SelectTab listeners differ only
 * in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab3ClickListener implements
		android.view.View.OnClickListener {

	SelectTab3ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(3);
	}

	final MCLibUIBaseActivity activity;
}
