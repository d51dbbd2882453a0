/*
 * Resends a chat message on a background thread after hiding the soft keyboard. The message's
 * title and status go to ActionStore.sendAction together with the current and other user ids. On
 * "rs_succ" the message is unpinned, message 2 carrying messageList is sent, and the other user is
 * stored as a download record if none exists; any other result, null included, takes the failure
 * path below.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api2.ActionStore;
import com.brasanix.android.api2.DownloadRecordDao;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.DownloadRecordDaoImpl;

import java.util.Calendar;

final class RetrySendChatMessageThread extends Thread {
    final MCLibChatRoomActivity activity;
    private final Post message;

    RetrySendChatMessageThread(MCLibChatRoomActivity activity, Post message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.inputEdit.getWindowToken(), 0);
        ActionStore actionStore = new ActionApiImpl(this.activity);
        int currentUserId = activity.currentUserId;
        int userId = activity.userId;
        String toUserNickname = this.message.getTitle();
        int isFollow = this.message.getStatus();
        String result = actionStore.sendAction(this.activity, currentUserId, userId, toUserNickname, isFollow);
        if (result != null && result.equals("rs_succ")) {
            message.setPinned(false);
            Message msg = this.activity.handler.obtainMessage(2, this.activity.messageList);
            this.activity.handler.sendMessage(msg);
            DownloadRecordDao downloadRecordDao = new DownloadRecordDaoImpl(this.activity);
            // A record is created only when getRecord returns null for userId, so repeated sends
            // save it once; nickName fills both user name and nick name, with 0 login days and the
            // current time.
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
        // Posting the remover before message 2 queues both on one handler, so it runs before
        // message 2 is handled; then 500 follows for "msgBlock" and 501 for anything else.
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
