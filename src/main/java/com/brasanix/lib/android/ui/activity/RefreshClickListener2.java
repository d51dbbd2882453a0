package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Calls the activity's static refresh; the stored activity is not used here.
 */
final class RefreshClickListener2 implements
		android.view.View.OnClickListener {

	RefreshClickListener2(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		MCLibUIBaseActivity.refresh();
	}

	final MCLibUIBaseActivity activity;
}
