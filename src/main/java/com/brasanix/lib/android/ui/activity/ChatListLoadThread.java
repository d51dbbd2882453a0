/*
 * Loads the chat history between currentUserId and userId on a background thread. The fresh list
 * from getActions goes to the activity's handler as message 1, and afterwards the list from
 * getCachedActions is passed straight to updateMessages.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.android.api2.ActionStore;
import com.brasanix.android.api.ActionApiImpl;

import java.util.List;

final class ChatListLoadThread extends Thread {
    final MCLibChatRoomActivity activity;

    ChatListLoadThread(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActionStore actionStore = new ActionApiImpl(this.activity);
        List cachedActions = actionStore.getCachedActions(this.activity.currentUserId, this.activity.userId);
        List _actionList = actionStore.getActions(this.activity.currentUserId, this.activity.userId);
        Message message = this.activity.handler.obtainMessage(1, _actionList);
        this.activity.handler.sendMessage(message);
        this.activity.updateMessages(cachedActions);
    }
}
