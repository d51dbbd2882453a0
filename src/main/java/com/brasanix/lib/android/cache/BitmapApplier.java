/*
 * Applies the bitmap that ImageFetchThread loaded as a view's background, running on the thread
 * behind the Handler it was posted to. A bitmap that was recycled before this ran is loaded again
 * through ImageCache. A null bitmap or a failed reload falls back to the given drawable resource.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class BitmapApplier
  implements Runnable
{
  private final Bitmap bitmap;
  private final Context context;
  private final String imageUrl;
  private final View view;
  private final int resourceId;
  final ImageFetchThread fetchThread;

  BitmapApplier(ImageFetchThread fetchThread, Bitmap bitmap, Context context, String imageUrl, View view, int resourceId)
  {
    this.fetchThread = fetchThread;
    this.bitmap = bitmap;
    this.context = context;
    this.imageUrl = imageUrl;
    this.view = view;
    this.resourceId = resourceId;
  }

  public final void run()
  {
    if (this.bitmap != null)
    {
      // A recycled bitmap can no longer be drawn, so the image is fetched again with the same
      // "320x480" token and caching the fetch thread used, synchronously inside run.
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
