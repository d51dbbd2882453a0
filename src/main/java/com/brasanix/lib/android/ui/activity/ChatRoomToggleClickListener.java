/*
 * Forwards each click to the static MCLibChatRoomActivity.postUpdate with the activity, which does
 * the actual panel work.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Click listener that opens the quick-reply panel.
 */
final class ChatRoomToggleClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomToggleClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
        MCLibChatRoomActivity.postUpdate(activity);
    }

    final MCLibChatRoomActivity activity;
}
