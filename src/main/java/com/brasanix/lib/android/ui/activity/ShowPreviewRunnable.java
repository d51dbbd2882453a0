/*
 * Shows the publish screen's photo preview area with its camera, gallery, video and music buttons,
 * and decodes the compressed photo to use as the preview background.
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.brasanix.lib.android.cache.ImageCache;

final class ShowPreviewRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;

    ShowPreviewRunnable(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.addPhotoLayout.setVisibility(View.VISIBLE);
        owner.previewImage.setVisibility(View.VISIBLE);
        owner.cameraButton.setVisibility(View.VISIBLE);
        owner.galleryButton.setVisibility(View.VISIBLE);
        owner.videoButton.setVisibility(View.VISIBLE);
        owner.musicButton.setVisibility(View.VISIBLE);
        // The bitmap is kept in owner.cachedBitmap; decodeSampledFile gets 1 here, where the
        // upload thumbnail passes 8.
        owner.cachedBitmap = ImageCache.decodeSampledFile(owner.compressedImagePath, 1);
        BitmapDrawable bitmapdrawable = new BitmapDrawable(owner.cachedBitmap);
        owner.previewImage.setBackgroundDrawable(bitmapdrawable);
    }
}
