/*
 * Opens MCLibChatRoomActivity for the user shown on the home screen. The target user id and that
 * user's nick name and icon are passed as the extras userId, nickName and userPhoto.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class ChatRoomOpenClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    ChatRoomOpenClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MCLibChatRoomActivity.class);
        intent.putExtra("userId", this.activity.targetUserId);
        // userInfo must already be set, since its getters are called here.
        intent.putExtra("nickName", this.activity.userInfo.getNickName());
        intent.putExtra("userPhoto", this.activity.userInfo.getIcon());
        this.activity.startActivity(intent);
    }
}
