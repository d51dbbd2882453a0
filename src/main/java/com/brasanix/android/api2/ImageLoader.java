/*
 * Fetches an image by URI, either as a decoded Bitmap or as raw bytes.
 */
package com.brasanix.android.api2;

import android.graphics.Bitmap;

public interface ImageLoader {
	Bitmap loadBitmap(String imageURI);

	byte[] loadBytes(String imageURI);
}
