/*
 * Each click opens MCLibUserBundleActivity from the bound activity through an explicit intent that
 * carries no extras and no flags.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class OpenUserBundleClickListener implements
		android.view.View.OnClickListener {

	OpenUserBundleClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, MCLibUserBundleActivity.class);
		activity.startActivity(intent);
	}

	final MCLibUIBaseActivity activity;
}
