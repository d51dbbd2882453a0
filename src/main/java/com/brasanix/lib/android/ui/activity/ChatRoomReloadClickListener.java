/*
 * Click listener that, like ChatRoomRefreshClickListener, forwards each click to the chat room
 * activity's refresh method.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomReloadClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomReloadClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
    	activity.refresh();
    }

    final MCLibChatRoomActivity activity;
}
