/*
 * Applies the bitmap that DefaultImageFetchThread loaded as a view's background, on the Handler's
 * thread. The fallback resource it receives from that thread is always the default face drawable.
 * A recycled bitmap is reloaded first, and a null bitmap or a failed reload shows the fallback.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class DefaultBitmapApplier
  implements Runnable
{
  private final Bitmap bitmap;
  private final Context context;
  private final String imageUrl;
  private final View view;
  private final int resourceId;
  final DefaultImageFetchThread fetchThread;

  DefaultBitmapApplier(DefaultImageFetchThread fetchThread, Bitmap paramBitmap, Context paramContext, String paramString, View paramView, int paramInt)
  {
    this.fetchThread = fetchThread;
    this.bitmap = paramBitmap;
    this.context = paramContext;
    this.imageUrl = paramString;
    this.view = paramView;
    this.resourceId = paramInt;
  }

  public final void run()
  {
    if (this.bitmap != null)
    {
      // A recycled bitmap cannot be drawn, so the same URL is loaded again through ImageCache with
      // the "320x480" token before falling back.
      if (this.bitmap.isRecycled())
      {
        Bitmap localBitmap = ImageCache.getInstance(this.context).loadImage(this.imageUrl, "320x480", false);
        if (localBitmap != null)
          this.view.setBackgroundDrawable(new BitmapDrawable(localBitmap));
        else
          this.view.setBackgroundResource(this.resourceId);
      }
      else
      {
        this.view.setBackgroundDrawable(new BitmapDrawable(this.bitmap));
      }
    }
    else
      this.view.setBackgroundResource(this.resourceId);
  }
}
