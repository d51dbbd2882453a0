package com.brasanix.lib.android.ui.activity.adapter;

import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.model.Forum;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.image.cover.CoverLoader;

/**
 * Looks up the Forum for the message's getStatus value. It then loads that forum's cover into the
 * chat activity's right panel using the activity's handler.
 */
final class ChatItemTask implements Runnable
{
  final ChatItemClickListener listener;
  private final Post message;

  ChatItemTask(ChatItemClickListener paramChatItemClickListener, Post paramPost)
  {
    this.listener = paramChatItemClickListener;
    this.message = paramPost;
  }

  @Override
  public final void run()
  {
    Forum localForum = new MagicTypeManager(this.listener.adapter.activity).getMagicType(this.listener.adapter.activity, this.message.getStatus());
    new CoverLoader(this.listener.adapter.activity, this.listener.adapter.activity.rightPanelView, null, true, this.listener.adapter.activity.getHandler()).loadCover(localForum, null);
  }
}
