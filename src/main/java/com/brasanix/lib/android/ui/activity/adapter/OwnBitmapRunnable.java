/*
 * Paints the adapter's selfBitmap onto a row's thumbnail when the handler runs it, reading the
 * field at that moment rather than when the runnable was posted.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.brasanix.lib.android.ui.activity.face.holder.ListItemHolder;

final class OwnBitmapRunnable implements Runnable
{
  final ChatMessageAdapter adapter;
  private final ListItemHolder holder;

  OwnBitmapRunnable(ChatMessageAdapter paramChatMessageAdapter, ListItemHolder paramListItemHolder)
  {
    this.adapter = paramChatMessageAdapter;
    this.holder = paramListItemHolder;
  }

  @Override
  public final void run()
  {
    this.holder.getThumbnail().setBackgroundDrawable(new BitmapDrawable(this.adapter.selfBitmap));
  }
}
