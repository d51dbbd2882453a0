/*
 * Receives a loaded bitmap, possibly null, together with the URL it was requested for.
 */
package com.brasanix.lib.android.cache;

import android.graphics.Bitmap;

public interface ImageCallback
{
    
    public void onBitmapLoaded(Bitmap bitmap, String imageUrl);
    
}
