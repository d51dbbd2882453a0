/*
 * Shows a bitmap the loader already had, on the handler's turn. A usable bitmap hides the progress
 * bar and fills the image view at a third of the screen width. A recycled one hides the image and
 * shows the bar. A null bitmap changes nothing.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brasanix.lib.android.util.DisplayUtil;

final class ShowBitmapRunnable
  implements Runnable
{
  final ReplyListAdapter adapter;
  private final Bitmap bitmap;
  private final ProgressBar bar;
  private final ImageView imageView;

  ShowBitmapRunnable(ReplyListAdapter adapter, Bitmap bitmap, ProgressBar bar, ImageView imageView)
  {
    this.adapter = adapter; this.bitmap = bitmap; this.bar = bar; this.imageView = imageView;
  }

  @Override
  public final void run() {
    if (this.bitmap != null)
      if (this.bitmap.isRecycled()) {
        this.bar.setVisibility(View.VISIBLE);
        this.imageView.setVisibility(View.GONE);
      }
      else {
        this.bar.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        // scale to a third of the screen width, keeping the aspect ratio
        int width = (int)(DisplayUtil.getScreenWidth(this.adapter.activity) * 0.33333334F);
        // Example: a 1080-pixel screen gives a width of 360, and a 200x300 bitmap becomes 360x540,
        // since 360 / 200 * 300 is 540.
        Bitmap scaled = Bitmap.createScaledBitmap(this.bitmap, width, (int)((float)width / this.bitmap.getWidth() * this.bitmap.getHeight()), true);
        this.imageView.setBackgroundDrawable(new BitmapDrawable(scaled));
      }
  }
}
