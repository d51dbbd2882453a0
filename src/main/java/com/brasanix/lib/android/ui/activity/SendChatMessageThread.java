/*
 * Sends a new chat message on a background thread after hiding the soft keyboard. The message's
 * reply count, title, type and status are passed to SocialActionApiImpl.sendMessage. On "rs_succ"
 * the message is unpinned, message 2 carrying messageList goes to the handler, and the other user
 * is saved as a download record if none exists. Any other result, null included, posts a
 * ChatMessageRemover for the message, sends the same message 2, then an empty message 500 for
 * "msgBlock" or 501 otherwise.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Context;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api2.DownloadRecordDao;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.DownloadRecordDaoImpl;
import com.brasanix.android.api.SocialActionApiImpl;

import java.util.Calendar;

final class SendChatMessageThread extends Thread {
    final MCLibChatRoomActivity activity;
    private final Post message;

    SendChatMessageThread(MCLibChatRoomActivity activity, Post msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.inputEdit.getWindowToken(), 0);
        MessageApi messageApi = new SocialActionApiImpl(this.activity);

        int userId = this.message.getReplyCount();
        String toUserNickname = this.message.getTitle();
        int pageSize = this.message.getType();
        this.message.getContent();
        String result = messageApi.sendMessage(userId, toUserNickname, pageSize, this.message.getStatus());
        if (result != null && result.equals("rs_succ")) {
            message.setPinned(false);
            Message msg = this.activity.handler.obtainMessage(2, this.activity.messageList);
            this.activity.handler.sendMessage(msg);
            DownloadRecordDao downloadRecordDao = new DownloadRecordDaoImpl(this.activity);
            // A record is created only when getRecord returns null for userId, so repeated sends
            // store it once; nickName fills both user name and nick name, with 0 login days and
            // the current time.
            if (downloadRecordDao.getRecord(this.activity.userId) == null) {
                UserProfile record = new UserProfile();
                record.setUserId(this.activity.userId);
                record.setUserName(this.activity.nickName);
                record.setNickName(this.activity.nickName);
                record.setIcon(this.activity.userPhoto);
                record.setLoginDays(0);
                record.setLastLoginTime(Calendar.getInstance().getTimeInMillis());
                downloadRecordDao.saveRecord(record);
                return;
            }
            return;
        }
        this.activity.handler.post(new ChatMessageRemover(this.activity, this.message));
        Message msg = this.activity.handler.obtainMessage(2, this.activity.messageList);
        this.activity.handler.sendMessage(msg);
        if ("msgBlock".equals(result)) {
            this.activity.handler.sendEmptyMessage(500);
        } else {
            this.activity.handler.sendEmptyMessage(501);
        }

    }
}
