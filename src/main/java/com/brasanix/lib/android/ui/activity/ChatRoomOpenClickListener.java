package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the chat room for the user shown on the home screen.
 */
final class ChatRoomOpenClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    ChatRoomOpenClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MCLibChatRoomActivity.class);
        intent.putExtra("userId", this.activity.targetUserId);
        // The extras take the birthday and company fields, passed as they stand.
        intent.putExtra("nickName", this.activity.userInfo.getBirthday());
        intent.putExtra("userPhoto", this.activity.userInfo.getCompany());
        this.activity.startActivity(intent);
    }
}
