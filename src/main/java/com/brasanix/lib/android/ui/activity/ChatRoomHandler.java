/*
 * Runs chat-room updates sent from worker threads on the handler's looper thread, choosing the
 * action by msg.what. Codes 1 and 2 carry a message list in msg.obj to show or refresh. Code 3
 * calls refresh2 and code 4 calls notifyDataChanged. Code 500 queues a notice for the heartbeat
 * service, code 501 shows a failure toast, and other codes are ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brasanix.android.model.Attachment;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

import java.util.List;

final class ChatRoomHandler extends Handler {

    final MCLibChatRoomActivity activity;


    ChatRoomHandler(MCLibChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }


    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MCLibChatRoomActivity.showMessages(this.activity, (List) msg.obj);
        } else if (msg.what == 2) {
            MCLibChatRoomActivity.refreshMessages(this.activity, (List) msg.obj);
        } else if (msg.what == 3) {
            this.activity.refresh2();
        } else if (msg.what == 4) {
            this.activity.notifyDataChanged();
        } else if (msg.what == 500) {
            // The nick name fills both arguments of the block message string. The formatted text
            // becomes the attachment's file name, and the entry joins the shared static
            // pendingNotices list before refreshHeartBeat runs.
            String hint = ResourceFormatter.formatString(R.string.mc_lib_msg_block, new String[]{this.activity.nickName, this.activity.nickName}, this.activity);
            Attachment attachment = new Attachment();
            attachment.setFileName(hint);
            attachment.setFilePath("");
            attachment.setCount(2);
            MCLibHeartBeatOSService.pendingNotices.add(attachment);
            this.activity.refreshHeartBeat();
        } else if (msg.what == 501) {
            Toast.makeText(this.activity, R.string.mc_lib_pub_failed, Toast.LENGTH_SHORT).show();
        }
    }

}
