/*
 * Receives an image the adapter's loader delivered late and puts it into the row still showing
 * that post. The row is found by the tag getView set, the post id followed by the image address. A
 * row recycled for another post is not found, and the image then goes to the view captured at
 * request time, at two thirds of the screen width. A null or recycled bitmap shows the default
 * icon in a found row.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.util.DisplayUtil;
import com.brasanix.lib.android.cache.ImageCallback;

final class ProgressImageCallback
  implements ImageCallback
{
  final ReplyListAdapter adapter;
  private final ProgressBar bar;
  private final long topicId;
  private final ImageView imageView;

  ProgressImageCallback(ReplyListAdapter adapter, ProgressBar bar, long topicId, ImageView imageView)
  {
    this.adapter = adapter; this.bar = bar; this.topicId = topicId; this.imageView = imageView;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, String key) {
    // The progress bar is hidden in every case, whether the row is found or not.
    this.bar.setVisibility(View.GONE);
    // Example: post id 42 and key "a/b.jpg" look for the tag "42a/b.jpg"; the lookup succeeds only
    // if the key equals the address getView used for the tag.
    ImageView taggedView = (ImageView)this.adapter.listView.findViewWithTag(String.valueOf(this.topicId) + key);

    if (taggedView != null) {
      taggedView.setVisibility(View.VISIBLE);
      if (bitmap == null) {
        taggedView.setBackgroundResource(R.drawable.mc_lib_saying_icon1);
      }
      else {
        if (bitmap.isRecycled()) {
          taggedView.setBackgroundResource(R.drawable.mc_lib_saying_icon1);
        }
        else {
          // scale to a third of the screen width, keeping the aspect ratio
          int width = (int)(DisplayUtil.getScreenWidth(this.adapter.activity) * 0.33333334F);
          // Example: a 720-pixel screen gives a width of 240, and a 100x50 bitmap becomes 240x120,
          // the height being 240 / 100 * 50.
          Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, (int)((float)width / bitmap.getWidth() * bitmap.getHeight()), true);
          taggedView.setBackgroundDrawable(new BitmapDrawable(scaled));
        }
      }
    } else {
      Bitmap scaled = null;
      if (bitmap != null && !bitmap.isRecycled()) {
        // At two thirds, a 720-pixel screen gives 480, and a 100x50 bitmap becomes 480x240.
        int width = (int)(DisplayUtil.getScreenWidth(this.adapter.activity) * 0.6666667F);
        scaled = Bitmap.createScaledBitmap(bitmap, width, (int)((float)width / bitmap.getWidth() * bitmap.getHeight()), true);
      }
      // When the bitmap was null or recycled, scaled stays null and the drawable is built from
      // null.
      this.imageView.setBackgroundDrawable(new BitmapDrawable(scaled));
    }
  }
}
