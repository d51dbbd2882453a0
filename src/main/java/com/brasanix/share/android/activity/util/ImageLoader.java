/*
 * Starts icon loads for views. A null or empty URL posts the placeholder at once; any other URL
 * runs a LoadThread on a shared cached thread pool.
 */
package com.brasanix.share.android.activity.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	public static ExecutorService executor = Executors.newCachedThreadPool();
	
	public static void loadImage(View view, String url, Context context, Handler handler) {
		if (url == null || "".equals(url)) {
			handler.post(new PlaceholderRunnable(view));
			return;
		}
		
		executor.execute(new LoadThread(context, url, handler, view));
	}
}
