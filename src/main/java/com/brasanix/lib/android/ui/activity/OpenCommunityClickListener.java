/*
 * Each click starts MCLibCommunityBundleActivity with no extras. TypeTabClickListener opens the
 * same screen with statusType 4 and isForceRefresh set.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class OpenCommunityClickListener implements
		android.view.View.OnClickListener {

	OpenCommunityClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, MCLibCommunityBundleActivity.class);
		activity.startActivity(intent);
	}

	final MCLibUIBaseActivity activity;
}
