/*
 * Shows a DownloadInfoDialog for the row's user, passing getAge and the adapter's handler.
 * TopicListAdapter attaches this listener only when getAge is not zero.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.dialog.DownloadInfoDialog;

final class TopicDialogClickListener implements View.OnClickListener {
	final TopicListAdapter adapter;

	private final UserProfile user;

	TopicDialogClickListener(TopicListAdapter paramTopicListAdapter, UserProfile paramUserProfile) {
		this.adapter = paramTopicListAdapter;
		this.user = paramUserProfile;
	}

	@Override
	public final void onClick(View paramView) {
		new DownloadInfoDialog(this.adapter.activity,
				this.user.getAge(), this.adapter.handler).show();
	}
}
