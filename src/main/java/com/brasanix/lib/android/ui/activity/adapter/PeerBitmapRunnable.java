/*
 * Paints the adapter's otherBitmap onto a row's avatar when the handler runs it, reading the field
 * at that moment rather than when the runnable was posted.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.brasanix.lib.android.ui.activity.face.holder.ListItemHolder;

final class PeerBitmapRunnable implements Runnable
{
  final ChatMessageAdapter adapter;
  private final ListItemHolder holder;

  PeerBitmapRunnable(ChatMessageAdapter paramChatMessageAdapter, ListItemHolder paramListItemHolder)
  {
    this.adapter = paramChatMessageAdapter;
    this.holder = paramListItemHolder;
  }

  @Override
  public final void run()
  {
    this.holder.getAvatar().setBackgroundDrawable(new BitmapDrawable(this.adapter.otherBitmap));
  }
}
