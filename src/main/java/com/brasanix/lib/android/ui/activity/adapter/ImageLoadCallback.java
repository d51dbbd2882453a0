/*
 * Callback for the asynchronous avatar loader. It finds the avatar view in the list by its URL tag
 * and sets the loaded bitmap, or the default face when the bitmap is null or recycled.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageCallback;

final class ImageLoadCallback
implements ImageCallback {

    ImageLoadCallback(UserListAdapter userListAdapter) {
        this.owner = userListAdapter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap imageBitmap, String imageUrl) {
        // getView tags each avatar with the same string it passes to the loader, so a row recycled
        // for another user no longer matches and is skipped.
        ImageView localImageView = (ImageView)owner.listView.findViewWithTag(imageUrl);

        if (localImageView != null) {
            // Null and recycled bitmaps both fall back to the default face, the same rule getView
            // uses.
            if (imageBitmap == null) {
                localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
            }
            else if (imageBitmap.isRecycled()) {
                localImageView.setBackgroundResource(R.drawable.mc_lib_face_u0);
            }
            else {
                localImageView.setBackgroundDrawable(new BitmapDrawable(imageBitmap));
            }
        }
    }
    final UserListAdapter owner;

}
