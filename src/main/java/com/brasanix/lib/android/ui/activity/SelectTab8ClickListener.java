/*
 * Each click calls performAction(8) on the bound activity; the sibling SelectTab listeners differ
 * only in the number passed.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class SelectTab8ClickListener implements
		android.view.View.OnClickListener {

	SelectTab8ClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.performAction(8);
	}

	final MCLibUIBaseActivity activity;
}
