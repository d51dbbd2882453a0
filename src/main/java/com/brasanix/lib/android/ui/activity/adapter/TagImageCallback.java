/*
 * Puts a late-loaded avatar into its row. The row is found in the adapter's list view by the tag
 * made of the post id plus the loader's key, so a row recycled for another post is skipped and its
 * avatar is left alone.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageCallback;

final class TagImageCallback
  implements ImageCallback
{
  final ReplyListAdapter adapter;
  private final Post item;

  TagImageCallback(ReplyListAdapter adapter, Post item)
  {
    this.adapter = adapter; this.item = item;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, String key)
  {
    // Nothing happens when no view carries this tag.
    ImageView imageView = (ImageView)this.adapter.listView.findViewWithTag(String.valueOf(this.item.getPostId()) + key);

    if (imageView != null) {
      // A null or recycled bitmap shows the default face instead, the same fallback getView uses.
      if (bitmap == null)
        imageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
      else if (bitmap.isRecycled())
        imageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
      else
        imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }
  }
}
