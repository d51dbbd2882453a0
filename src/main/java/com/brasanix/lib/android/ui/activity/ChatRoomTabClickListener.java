/*
 * Click listener that calls slideInRightPanel on the chat room activity for every click.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatRoomTabClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomTabClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
        activity.slideInRightPanel();
    }

    final MCLibChatRoomActivity activity;
}
