/*
 * Finishes an asynchronous icon load for TopicListAdapter by painting the bitmap onto the list
 * view that carries the icon url as its tag. A null or recycled bitmap gets the default face
 * instead.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageCallback;

final class TopicImageCallback implements ImageCallback {
	final TopicListAdapter adapter;

	TopicImageCallback(TopicListAdapter paramTopicListAdapter) {
		this.adapter = paramTopicListAdapter;
	}

	@Override
	public final void onBitmapLoaded(Bitmap paramBitmap, String paramString) {
		// When no view in the list has that tag, nothing is painted; this happens, for example,
		// after the row was rebound to a user with another icon.
		ImageView localImageView = (ImageView) this.adapter.listView
				.findViewWithTag(paramString);
		if (localImageView != null) {
			if (paramBitmap == null) {
				localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
			} else if (paramBitmap.isRecycled()) {
				localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
			} else {
				localImageView.setBackgroundDrawable(new BitmapDrawable(paramBitmap));
			}
		}
	}
}
