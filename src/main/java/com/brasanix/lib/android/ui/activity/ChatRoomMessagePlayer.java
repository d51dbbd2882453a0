/*
 * Steps through a list of chat posts and plays the effect of each post whose status is above 0.
 * start skips the posts it cannot play, schedules a ChatRoomMessageDelayTask 500 ms later for the
 * next playable one, and returns. That task advances index. Once past the end, start clears
 * rightPanelView's startable and hides the panel.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.callback.Startable;

import java.util.List;

final class ChatRoomMessagePlayer
   implements Startable
{

   public ChatRoomMessagePlayer(MCLibChatRoomActivity mclibchatroomactivity, List list)
   {
       activity = mclibchatroomactivity;
       messages = list;
       index = 0;
   }

   // Plays the next message that carries a magic effect; called again when the effect finishes
   public final void start()
   {
       do
       {
           // An empty list returns without touching the panel, unlike reaching the end of a
           // non-empty one.
           if(messages.isEmpty())
               return;
           if(index >= messages.size())
           {
               activity.rightPanelView.setStartable(null);
               activity.rightPanelView.setVisibility(View.INVISIBLE);
               return;
           }
           Post message = (Post)messages.get(index);
           if(message.getStatus() > 0)
           {
               activity.handler.postDelayed(new ChatRoomMessageDelayTask(this, message), 500L);
               return;
           }
           index = 1 + index;
       } while(true);
   }

   final MCLibChatRoomActivity activity;
   int index;
   private List messages;
}
