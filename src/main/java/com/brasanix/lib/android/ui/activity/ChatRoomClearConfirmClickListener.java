package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Asks for confirmation before the chat history is cleared.
 */
final class ChatRoomClearConfirmClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomClearConfirmClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(0x7f080039);
        builder.setMessage(0x7f0800e9);
        // The yes and no listeners get this listener so they can reach the activity.
        builder.setPositiveButton(0x7f080042, new ChatRoomClearConfirmYesListener(this));
        builder.setNegativeButton(0x7f080043, new ChatRoomClearConfirmNoListener(this));
        builder.show();
    }

    final MCLibChatRoomActivity activity;
}
