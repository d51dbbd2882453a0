/*
 * Sends the text typed in inputEdit as a chat message. It builds a Post from the text, the current
 * user, the target userId and the nickname, then appends it to messageList. It sends code 2 with
 * the list to the handler, clears the input and starts the send thread. Empty input does nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;
import android.view.View;

import com.brasanix.android.model.Post;

import java.util.Calendar;

final class ChatRoomSendClickListener
    implements android.view.View.OnClickListener
{

	ChatRoomSendClickListener(MCLibChatRoomActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
            String s = activity.inputEdit.getText().toString();
            if(s != null && !s.equals(""))
            {
            	Post p = new Post();
            	p.setReplyCount(activity.currentUserId);
            	p.setLocation(activity.userInfo.getIcon());
            	p.setLikeCount(activity.currentUserId);
            	p.setTitle(s);
            	p.setType(activity.userId);
            	p.setContent(activity.nickName);
            	
            	// The send time, in milliseconds since the epoch, is stored as a decimal string.
            	p.setSignature(Calendar.getInstance().getTimeInMillis() +"");
            	p.setPinned(true);
            	
            	// The post is added and shown before the send thread starts, so it appears without
            	// waiting for the send to finish.
            	activity.messageList.add(p);
            	Message message = activity.handler.obtainMessage(2, activity.messageList);
            	activity.handler.sendMessage(message);
                activity.inputEdit.setText("");
                MCLibChatRoomActivity.startSendThread(activity, p);
            }
    }

    final MCLibChatRoomActivity activity;
}
