/*
 * Cancel handler for the clear-chat dialog that only dismisses the dialog, leaving messages, cache
 * and download records untouched.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.DialogInterface;

final class ChatRoomClearConfirmNoListener
    implements android.content.DialogInterface.OnClickListener
{

    ChatRoomClearConfirmNoListener(ChatRoomClearConfirmClickListener clearconfirmclicklistener)
    {
        owner = clearconfirmclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final ChatRoomClearConfirmClickListener owner;
}
