package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Click listener that hands the click straight to the activity's toggle routine.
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
        MCLibChatRoomActivity.access$1000(activity);
    }

    final MCLibChatRoomActivity activity;
}
