/*
 * Each click starts MCLibChatSessionListActivity through an explicit intent with no extras.
 * TypeTabClickListener opens the same screen when the menu icon's tag is CURRENT_TYPE_MSG.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class OpenChatSessionClickListener implements
		android.view.View.OnClickListener {

	OpenChatSessionClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, MCLibChatSessionListActivity.class);
		activity.startActivity(intent);
	}

	final MCLibUIBaseActivity activity;
}
