/*
 * Click handler for a reply row that opens the download info dialog with the post's recommend
 * level, the reply adapter's activity and its handler.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.dialog.DownloadInfoDialog;

final class ProfileDialogClickListener implements View.OnClickListener{

    private final Post user;

    ProfileDialogClickListener(ReplyListAdapter replyListAdapter, Post user) {
        this.owner = replyListAdapter;

        this.user = user;
    }

    @Override
    public final void onClick(View step) {
        // A new dialog is built on each click; nothing is kept between clicks.
        new DownloadInfoDialog(owner.activity, user.getRecommendLevel(), owner.handler).show();
    }

	final ReplyListAdapter owner;
}
