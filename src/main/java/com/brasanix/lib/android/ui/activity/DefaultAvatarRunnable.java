/*
 * Posted by UserAvatarThread after a successful upload, it decodes the image at the activity's
 * tempImagePath and, on the UI thread, shows it as the avatar view's background.
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.brasanix.lib.android.cache.ImageCache;

final class DefaultAvatarRunnable implements Runnable {
    public final void run() {
        Bitmap bitmap = ImageCache.decodeSampledFile(parent.activity.tempImagePath, 1);
        parent.activity.avatarView.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    DefaultAvatarRunnable(UserAvatarThread userAvatarThread) {
        parent = userAvatarThread;
    }

    final UserAvatarThread parent;
}
