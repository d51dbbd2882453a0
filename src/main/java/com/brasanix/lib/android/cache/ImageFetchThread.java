/*
 * Runs on ImageLoader's pool for displayImageWithFallback and loads the URL through ImageCache
 * with the "320x480" token, using the disk cache. It then posts a BitmapApplier carrying the
 * caller's fallback resource to the Handler, so the view is changed only on the Handler's thread.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

final class ImageFetchThread extends Thread
{
  private final Context context;
  private final String imageUrl;
  private final Handler handler;
  private final View view;
  private final int resourceId;

  ImageFetchThread(Context paramContext, String paramString, Handler paramHandler, View view, int paramInt)
  {
    this.context = paramContext;
    this.imageUrl = paramString;
    this.handler = paramHandler;
    this.view = view;
    this.resourceId = paramInt;
  }

  public final void run()
  {
    Bitmap bitmap = ImageCache.getInstance(this.context).loadImage(this.imageUrl, "320x480", false);
    this.handler.post(new BitmapApplier(this, bitmap, this.context, this.imageUrl, this.view, this.resourceId));
  }
}
