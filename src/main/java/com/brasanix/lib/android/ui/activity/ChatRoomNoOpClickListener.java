/*
 * Click listener for the chat room screen whose onClick has an empty body, so clicks on its view
 * do nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomNoOpClickListener implements View.OnClickListener {

    final MCLibChatRoomActivity activity;

    ChatRoomNoOpClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
    }
}
