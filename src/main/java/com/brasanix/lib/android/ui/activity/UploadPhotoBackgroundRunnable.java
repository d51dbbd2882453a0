/*
 * Shows a thumbnail after a successful upload: decodes owner.compressedImagePath with argument 8,
 * sets the result as photoView's background and reveals photoCancelView.
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.brasanix.lib.android.cache.ImageCache;

final class UploadPhotoBackgroundRunnable implements Runnable {
    final PublishUploadThread listener;

    UploadPhotoBackgroundRunnable(PublishUploadThread publishuploadthread) {
        listener = publishuploadthread;
    }

    @Override
    public final void run() {
        // Unlike ShowPreviewRunnable, this stores no bitmap on the owner; only photoView's
        // drawable holds it.
        Bitmap cachedBitmap = ImageCache.decodeSampledFile(listener.owner.compressedImagePath, 8);
        BitmapDrawable bitmapdrawable = new BitmapDrawable(cachedBitmap);
        listener.owner.photoView.setBackgroundDrawable(bitmapdrawable);
        listener.owner.photoCancelView.setVisibility(View.VISIBLE);
    }
}
