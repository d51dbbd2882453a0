/*
 * Click handler that opens the chat room activity for one user row, passing that user's id, name
 * and icon as intent extras. It reaches the hosting activity through the adapter's package-visible
 * field.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.activity.MCLibChatRoomActivity;

public final class ChatRoomClickListener implements View.OnClickListener{

    private UserProfile item;

    public ChatRoomClickListener(UserListAdapter userListAdapter, UserProfile item) {
        this.owner = userListAdapter;

        this.item = item;
    }

    @Override
    public final void onClick(View param) {
        Intent intent = new Intent(owner.activity, MCLibChatRoomActivity.class);
        // The receiving activity finds these values under the keys "userId", "nickName" and
        // "userPhoto"; the nick name extra is filled from getUserName.
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("nickName", item.getUserName());
        intent.putExtra("userPhoto", item.getIcon());

        owner.activity.startActivity(intent);
    }

    final UserListAdapter owner;
}
