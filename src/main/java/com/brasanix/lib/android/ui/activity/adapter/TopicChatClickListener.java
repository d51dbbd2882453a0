package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.activity.MCLibChatRoomActivity;

/**
 * Opens the chat room with the row's user. It passes the id, the nickname, and the photo url from
 * getIcon under "userPhoto".
 */
public final class TopicChatClickListener implements View.OnClickListener {
	final TopicListAdapter adapter;

	private UserProfile user;

	public TopicChatClickListener(TopicListAdapter paramTopicListAdapter, UserProfile paramUserProfile) {
		this.adapter = paramTopicListAdapter;
		this.user = paramUserProfile;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.activity,
				MCLibChatRoomActivity.class);
		localIntent.putExtra("userId", this.user.getUserId());
		localIntent.putExtra("nickName", this.user.getUserName());
		localIntent.putExtra("userPhoto", this.user.getIcon());
		this.adapter.activity.startActivity(localIntent);
	}
}
