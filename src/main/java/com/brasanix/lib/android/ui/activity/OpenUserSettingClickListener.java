/*
 * Opens MCLibUserSettingActivity on click, but only when a UserServiceImpl built from the activity
 * reports a logged-in user.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.api.UserServiceImpl;

final class OpenUserSettingClickListener implements
		android.view.View.OnClickListener {

	OpenUserSettingClickListener(MCLibUIBaseActivity mcLibUIBaseActivity) {
		activity = mcLibUIBaseActivity;

	}

	public final void onClick(View view) {
		UserServiceImpl userServiceImpl = new UserServiceImpl(activity);
		// With no user logged in, the click does nothing; no login screen or message is shown.
		if (userServiceImpl.isLoggedIn()) {
			Intent intent = new Intent(activity, MCLibUserSettingActivity.class);
			activity.startActivity(intent);
		}
	}

	final MCLibUIBaseActivity activity;
}
