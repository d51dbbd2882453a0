/*
 * Applies a loaded icon on the handler's thread. A usable bitmap becomes the view's background, a
 * null one gives the placeholder, and a recycled one is loaded again.
 */
package com.brasanix.share.android.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class SetBackgroundRunnable implements Runnable {
	final LoadThread owner;
	private final Bitmap bitmap;
	private final Context context;
	private final String url;
	private final View view;
	private final int placeholderRes;
	
	SetBackgroundRunnable(LoadThread owner, Bitmap bitmap, Context context, String url, View view, int placeholderRes) {
		this.owner = owner;
		this.bitmap = bitmap;
		this.context = context;
		this.url = url;
		this.view = view;
		this.placeholderRes = placeholderRes;
	}
	
	@Override
	public final void run() {
		if (bitmap != null) {
			// A recycled bitmap can no longer be drawn, so it is fetched again through BitmapCache
			// on this thread with the same size tag.
			if (bitmap.isRecycled()) {
				Bitmap b = BitmapCache.getInstance(context).loadBitmap(url, "320x480");
				if (b != null)
					view.setBackgroundDrawable(new BitmapDrawable(b));
				else {
					view.setBackgroundResource(placeholderRes);
				}
			}
			else
				view.setBackgroundDrawable(new BitmapDrawable(bitmap));
		} else {
			view.setBackgroundResource(placeholderRes);
		}
	}
}
