/*
 * Fetches image data through HttpUtil.fetchBytes and returns it either as raw bytes or decoded
 * into a Bitmap.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brasanix.android.api2.ImageLoader;
import com.brasanix.android.net.HttpUtil;

public final class ImageLoaderImpl implements ImageLoader {

	private Context context;

	public ImageLoaderImpl(Context context) {
		this.context = context;
	}

	@Override
	public final Bitmap loadBitmap(String imageURI) {
		byte[] imageBuffer = HttpUtil.fetchBytes(imageURI, context);
		// A failed fetch yields null rather than an exception. decodeByteArray also returns null
		// for bytes it cannot decode.
		if (imageBuffer == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// An inSampleSize of 1 decodes at full resolution, with no downscaling.
		options.inSampleSize = 1;
		return BitmapFactory.decodeByteArray(imageBuffer, 0,
				imageBuffer.length, options);
	}

	@Override
	public final byte[] loadBytes(String imageURI) {
		return HttpUtil.fetchBytes(imageURI, context);
	}
}
