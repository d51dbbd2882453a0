/*
 * Each click calls performAction(10) on the bound activity; sibling SelectTab listeners differ
 * only in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab10ClickListener implements
		android.view.View.OnClickListener {

	SelectTab10ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		activity.performAction(10);
	}

	final MCLibUIBaseActivity activity;
}
