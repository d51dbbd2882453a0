/*
 * Click listener whose onClick is empty, so a view it is set on reacts to clicks with no action.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomNoopClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomNoopClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
    }

    final MCLibChatRoomActivity activity;
}
