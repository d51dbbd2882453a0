/*
 * Opens MCLibUserHomeActivity for the captured user profile, with getUserId under "userId". It
 * starts the activity from the context of the TopicListAdapter, which attaches this listener to
 * each row's icon image.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.activity.MCLibUserHomeActivity;

final class TopicAvatarClickListener implements View.OnClickListener {
	final TopicListAdapter adapter;

	private final UserProfile user;

	TopicAvatarClickListener(TopicListAdapter paramTopicListAdapter, UserProfile paramUserProfile) {
		this.adapter = paramTopicListAdapter;
		this.user = paramUserProfile;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.getContext(),
				MCLibUserHomeActivity.class);
		localIntent.putExtra("userId", this.user.getUserId());
		this.adapter.getContext().startActivity(localIntent);
	}
}
