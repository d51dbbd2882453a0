/*
 * Asks for confirmation before the chat is cleared. A click shows an AlertDialog whose confirm
 * button runs ChatRoomClearConfirmYesListener and whose cancel button runs
 * ChatRoomClearConfirmNoListener. Both receive this listener, through which they reach the
 * activity.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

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
        builder.setTitle(R.string.mc_lib_tips);
        builder.setMessage(R.string.mc_lib_clear_msg_confirm);
        builder.setPositiveButton(R.string.mc_lib_confirm, new ChatRoomClearConfirmYesListener(this));
        builder.setNegativeButton(R.string.mc_lib_cancel, new ChatRoomClearConfirmNoListener(this));
        builder.show();
    }

    final MCLibChatRoomActivity activity;
}
