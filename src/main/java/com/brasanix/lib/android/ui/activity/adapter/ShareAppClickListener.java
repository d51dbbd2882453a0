/*
 * Click handler that opens the share activity for a post. It passes the post title, a picture
 * value, the current user id and the app key from resources.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.share.android.activity.MCShareAppActivity;

final class ShareAppClickListener implements View.OnClickListener{

    private final Post user;

    ShareAppClickListener(ReplyListAdapter replyListAdapter, Post user) {
        this.owner = replyListAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(View step) {
        Intent intent = new Intent(owner.activity, MCShareAppActivity.class);
        intent.putExtra("shareContent", user.getTitle());

        if (user.getLink() != null && !"".equals(user.getLink())) {
            // The picture value is getTag followed by getLink with no separator. An empty or null
            // link sends an empty string instead, so the "sharePic" extra is present in both
            // cases.
            intent.putExtra("sharePic", user.getTag() + user.getLink());
        }
        else {
            intent.putExtra("sharePic", "");
        }
        UserService userService = new UserServiceImpl(owner.activity);
        // The user id is read at click time, not when the row was built.
        int userId = userService.getUserId();
        intent.putExtra("uid", userId);
        intent.putExtra("appKey", owner.activity.getResources().getString(R.string.mc_lib_bp_app_key));
        owner.activity.startActivity(intent);
    }
	final ReplyListAdapter owner;
}
