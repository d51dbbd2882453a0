/*
 * Sends a chat post when the right button is clicked. It builds a Post from the forum stored as
 * the button's tag and from the activity's user fields, appends it to the local message list, and
 * hands the list to the handler before starting a resend thread. The button stays disabled for the
 * whole click so a second tap cannot queue a duplicate post.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;
import android.view.View;

import com.brasanix.android.model.Forum;
import com.brasanix.android.model.Post;

import java.util.Calendar;

final class ChatSendClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        activity.rightButton.setEnabled(false);
        Forum forum = (Forum) activity.rightButton.getTag();
        // A missing forum tag means there is nothing to send, so the button is simply re-enabled
        // and the click ends.
        if(forum == null) {
            activity.rightButton.setEnabled(true);
        } else {
            Post post = new Post();
            post.setReplyCount(activity.currentUserId);
            post.setLocation(activity.userInfo.getIcon());
            post.setLikeCount(activity.currentUserId);
            post.setTitle(forum.getName());
            post.setType(activity.userId);
            post.setContent(activity.nickName);
            // The signature holds the send time in epoch milliseconds, as a decimal string.
            post.setSignature(String.valueOf(Calendar.getInstance().getTimeInMillis()));
            post.setPinned(true);
            post.setStatus(forum.getForumId());
            activity.messageList.add(post);
            // Message 2 carries the whole message list, which now ends with the new post.
            Message message = activity.handler.obtainMessage(2, activity.messageList);
            activity.handler.sendMessage(message);
            activity.inputEdit.setText("");
            MCLibChatRoomActivity.startResendThread(activity, post);
            activity.refresh();
            activity.slideInRightPanel();
            activity.rightButton.setEnabled(true);
        }
    }

    ChatSendClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    private final MCLibChatRoomActivity activity;
}
