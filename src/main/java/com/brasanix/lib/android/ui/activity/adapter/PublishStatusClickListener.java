/*
 * Click handler that opens the publish status activity to reply to a post, passing a root id and a
 * reply id.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibPublishStatusActivity;

final class PublishStatusClickListener implements View.OnClickListener{

    private final Post user;

    PublishStatusClickListener(ReplyListAdapter replyListAdapter, Post user) {
        this.owner = replyListAdapter;

        this.user = user;
    }

    @Override
    public final void onClick(View step) {
        Intent publishIntent = new Intent(owner.activity, MCLibPublishStatusActivity.class);
        // A user id of -1 makes the post its own root: userId -1 with postId 42 sends root 42 and
        // reply 42, while userId 7 with postId 42 sends root 7 and reply 42.
        publishIntent.putExtra("statusRootId", user.getUserId() == -1L ? user.getPostId() : user.getUserId());
        publishIntent.putExtra("statusReplyId", user.getPostId());
        owner.activity.startActivity(publishIntent);
    }

	final ReplyListAdapter owner;
}
