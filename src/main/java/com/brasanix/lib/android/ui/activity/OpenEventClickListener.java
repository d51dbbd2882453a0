/*
 * Each click opens MCLibEventBundleActivity from the bound activity through an explicit intent
 * that carries no extras and no flags.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class OpenEventClickListener implements
		android.view.View.OnClickListener {

	OpenEventClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, MCLibEventBundleActivity.class);
		activity.startActivity(intent);
	}

	final MCLibUIBaseActivity activity;
}
