/*
 * Receives the result of an asynchronous avatar load for one chat message and paints it onto the
 * row image that still carries that message's tag. A usable bitmap is also stored in the adapter's
 * cache for its side, so that bindAvatar can reuse it for later rows.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageCallback;

final class ChatImageCallback
  implements ImageCallback
{
  final ChatMessageAdapter adapter;
  private final Post message;
  private final boolean isSelf;

  ChatImageCallback(ChatMessageAdapter paramChatMessageAdapter, Post  paramPost, boolean paramBoolean)
  {
    this.adapter = paramChatMessageAdapter;
    this.message = paramPost;
    this.isSelf = paramBoolean;
  }

  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap, String paramString)
  {
    // The lookup matches the tag getView set (location followed by post id) when paramString is
    // the location string. A null result means no view in the list carries that tag now, so
    // nothing is painted.
    ImageView localImageView = (ImageView)this.adapter.listView.findViewWithTag(paramString + this.message.getPostId());
    if (localImageView != null)
    {
      if (paramBitmap == null)
      {
        localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
      }
      else if (paramBitmap.isRecycled())
      {
        localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
      }
      else
      {
        if (this.isSelf)
          this.adapter.selfBitmap = paramBitmap;
        else
          this.adapter.otherBitmap = paramBitmap;
        localImageView.setBackgroundDrawable(new BitmapDrawable(paramBitmap));
      }
    }
  }
}
