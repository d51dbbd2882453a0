/*
 * Runnable that builds a new ChatRoomMessagePlayer for the stored list and starts it, so playback
 * always begins at index 0.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.List;

final class ChatRoomPendingStarter
   implements Runnable
{

    ChatRoomPendingStarter(MCLibChatRoomActivity mclibchatroomactivity, List list)
    {
        activity = mclibchatroomactivity;
        messages = list;
    }

    public final void run()
    {
        (new ChatRoomMessagePlayer(activity, messages)).start();
    }

    final MCLibChatRoomActivity activity;
    private final List messages;
}
