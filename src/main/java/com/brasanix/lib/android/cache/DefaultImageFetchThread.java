/*
 * Runs on ImageLoader's pool for displayImage and loads the URL through ImageCache with the
 * "320x480" token, reading from and writing to the disk cache. It then posts a
 * DefaultBitmapApplier to the Handler, so the view is touched only on the Handler's thread.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import com.brasanix.lib.android.R;

final class DefaultImageFetchThread extends Thread
{
  private final Context context;
  private final String imageUrl;
  private final Handler handler;
  private final View view;
  private final int resourceId;

  DefaultImageFetchThread(Context context, String imageUrl, Handler handler, View view)
  {
    this.context = context;
    this.imageUrl = imageUrl;
    this.handler = handler;
    this.view = view;
    this.resourceId = R.drawable.mc_lib_face_u0;
  }

  public final void run()
  {
    Bitmap bitmap = ImageCache.getInstance(this.context).loadImage(this.imageUrl, "320x480", false);
    this.handler.post(new DefaultBitmapApplier(this, bitmap, this.context, this.imageUrl, this.view, this.resourceId));
  }
}
