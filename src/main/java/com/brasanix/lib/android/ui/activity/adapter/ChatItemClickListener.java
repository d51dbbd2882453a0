package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;

/**
 * Acts only when getStatus is positive. In that case the work is posted to the activity's handler
 * instead of being run during the click.
 */
final class ChatItemClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final Post message;

	ChatItemClickListener(ChatMessageAdapter paramChatMessageAdapter, Post paramPost) {
		this.adapter = paramChatMessageAdapter;
		this.message = paramPost;
	}

	@Override
	public final void onClick(View paramView) {
		if (this.message.getStatus() > 0) {
			this.adapter.activity
					.getHandler()
					.post(
							new ChatItemTask(this,
									this.message));
		}
	}
}
