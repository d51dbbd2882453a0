/*
 * Work item for ImageLoader's pool. It fetches the bitmap through BitmapCache with the 320x480
 * size tag off the UI thread, then posts SetBackgroundRunnable to the handler with a possibly null
 * bitmap and the default placeholder.
 */
package com.brasanix.share.android.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import com.brasanix.share.android.R;

final class LoadThread extends Thread {
	private final Context context;
	private final String url;
	private final Handler handler;
	private final View view;
	private final int placeholderRes;
	
	LoadThread(Context context, String url, Handler handler, View view) {
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.view = view;
		this.placeholderRes = R.drawable.mc_share_to_default;
	}
	
	@Override
	public final void run() {
		Bitmap b = BitmapCache.getInstance(context).loadBitmap(url, "320x480");
		handler.post(new SetBackgroundRunnable(this, b, context, url, view, placeholderRes));
	}
}
