/*
 * Plays the magic effect of one chat message. It looks up the Forum for the message's status
 * through MagicTypeManager and has a new CoverLoader show it in rightPanelView, passing the player
 * as the Startable. It then advances the player's index.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.model.Forum;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.image.cover.CoverLoader;

final class ChatRoomMessageDelayTask
   implements Runnable
{

   ChatRoomMessageDelayTask(ChatRoomMessagePlayer messageplayer, Post message)
   {
       player = messageplayer;
       message1 = message;
   }

   public final void run()
   {
       Forum magic = (new MagicTypeManager(player.activity)).getMagicType(player.activity, message1.getStatus());
       (new CoverLoader(player.activity, player.activity.rightPanelView, null, true, player.activity.handler)).loadCover(magic, player);
       // Advancing here, not in start, means the next start call resumes at the message after this
       // one.
       player.index = 1 + player.index;
   }

   final ChatRoomMessagePlayer player;
   private final Post message1;
}
