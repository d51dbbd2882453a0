/*
 * Loads a Bitmap from an image URI string.
 */
package com.brasanix.android.api2;

import android.graphics.Bitmap;

public interface BitmapLoader {
	Bitmap loadBitmap(String imageURI);
}
