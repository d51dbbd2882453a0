/*
 * Click listener whose every click asks the black-list activity's callback to change to state 1,
 * with false as its second argument.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class BlackListRefreshClickListener implements
		android.view.View.OnClickListener {

	BlackListRefreshClickListener(
			MCLibBlackListActivity mcLibBlackListActivity) {
		activity = mcLibBlackListActivity;
	}

	public final void onClick(View view) {
		activity.callback.onStateChanged(1, false);
	}

	final MCLibBlackListActivity activity;
}
