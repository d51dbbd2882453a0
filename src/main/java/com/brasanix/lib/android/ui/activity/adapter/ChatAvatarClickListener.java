package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibUserHomeActivity;

/**
 * Opens the user home screen for the message's sender id. The sender id comes from getLikeCount,
 * the same field the adapter compares with the current user.
 */
final class ChatAvatarClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final Post message;

	ChatAvatarClickListener(ChatMessageAdapter paramChatMessageAdapter, Post paramPost) {
		this.adapter = paramChatMessageAdapter;
		this.message = paramPost;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.getContext(),
				MCLibUserHomeActivity.class);
		localIntent.putExtra("userId", this.message.getLikeCount());
		this.adapter.getContext().startActivity(localIntent);
	}
}
