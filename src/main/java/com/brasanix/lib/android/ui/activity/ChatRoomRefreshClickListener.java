/*
 * Click listener that calls the chat room activity's refresh method on every click, whatever view
 * it is attached to.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomRefreshClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomRefreshClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
    	activity.refresh();
    }

    final MCLibChatRoomActivity activity;
}
