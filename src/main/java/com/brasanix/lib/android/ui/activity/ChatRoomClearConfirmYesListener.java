/*
 * Confirm handler for the clear-chat dialog. It asks ActionApiImpl to delete the cached actions
 * between currentUserId and userId. Only when that returns true does it empty messageList, delete
 * the download record for userId and send code 1 with the now empty list to the handler.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.DialogInterface;
import android.os.Message;

import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.DownloadRecordDaoImpl;

final class ChatRoomClearConfirmYesListener
    implements android.content.DialogInterface.OnClickListener
{

    ChatRoomClearConfirmYesListener(ChatRoomClearConfirmClickListener clearconfirmclicklistener)
    {
        owner = clearconfirmclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ActionApiImpl actionapiimpl = new ActionApiImpl(owner.activity);
        // When deletion fails, nothing is cleared and no message is sent.
        if(actionapiimpl.deleteActionCache(owner.activity.currentUserId, owner.activity.userId))
        {
            owner.activity.messageList.clear();
            (new DownloadRecordDaoImpl(owner.activity)).deleteRecord(owner.activity.userId);
            Message message = owner.activity.handler.obtainMessage(1, owner.activity.messageList);
            owner.activity.handler.sendMessage(message);
        }
    }

    final ChatRoomClearConfirmClickListener owner;
}
