package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.Post;

/**
 * Takes an unsent message off the list on the UI thread, which the list view reads, ahead of the
 * redraw that the sending thread asks for.
 */
final class ChatMessageRemover implements Runnable {
    final MCLibChatRoomActivity activity;
    private final Post message;

    ChatMessageRemover(MCLibChatRoomActivity activity, Post message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        this.activity.messageList.remove(this.message);
    }
}
