/*
 * Closes the chat room screen by finishing its activity whenever the attached view is clicked.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomBackClickListener implements View.OnClickListener {
    final MCLibChatRoomActivity activity;

    ChatRoomBackClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
