package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibUserHomeActivity;

/**
 * Opens the user home screen for the poster of a reply row; the id passed depends on the post's
 * rank.
 */
final class UserHomeClickListener implements View.OnClickListener {

    private final Post user;

    UserHomeClickListener(ReplyListAdapter replyListAdapter, Post user) {
        this.owner = replyListAdapter;

        this.user = user;
    }

    @Override
    public final void onClick(View step) {
        Intent userHome = new Intent(owner.activity, MCLibUserHomeActivity.class);

        // Ranks 18, 12, 17 and 16 carry the user id in getLikeCount, all other ranks in
        // getReplyCount; both branches put it under the same "userId" key.
        if (user.getRank() == 18 || user.getRank() == 12 || user.getRank() == 17 || user.getRank() == 16) {
            userHome.putExtra("userId", user.getLikeCount());
            owner.activity.startActivity(userHome);
        }
        else {
            userHome.putExtra("userId", user.getReplyCount());
            owner.activity.startActivity(userHome);
        }
    }
	final ReplyListAdapter owner;
}
