/*
 * Click handler that opens the status replies activity for a post.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibStatusRepliesActivity;

final class StatusRepliesClickListener implements View.OnClickListener{

    private final Post user;

    StatusRepliesClickListener(ReplyListAdapter replyListAdapter, Post user) {
        this.owner = replyListAdapter;

        this.user = user;
    }

    @Override
    public final void onClick(View param) {
        Intent intent = new Intent(owner.activity, MCLibStatusRepliesActivity.class);
        // The id is the post id when the user id is -1 and the user id otherwise, the same rule
        // PublishStatusClickListener uses for its root id.
        intent.putExtra("id", user.getUserId() == -1L ? user.getPostId() : user.getUserId());
        owner.activity.startActivity(intent);
    }

	final ReplyListAdapter owner;
}
