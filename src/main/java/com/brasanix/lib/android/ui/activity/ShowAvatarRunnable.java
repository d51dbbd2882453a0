/*
 * Reveals the avatar layout, avatar view, area button and interest button, then shows the image at
 * tempImagePath as the avatar background. It changes views, so it must run on the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.brasanix.lib.android.cache.ImageCache;

final class ShowAvatarRunnable implements Runnable {
    public final void run() {
        activity.avatarLayout.setVisibility(View.VISIBLE);
        activity.avatarView.setVisibility(View.VISIBLE);
        activity.areaButton.setVisibility(View.VISIBLE);
        activity.interestButton.setVisibility(View.VISIBLE);
        // The decoded bitmap goes through scaleToHalfScreen before it is wrapped, unlike
        // DefaultAvatarRunnable, which shows the bitmap unscaled.
        Bitmap tempBitmap = ImageCache.decodeSampledFile(activity.tempImagePath, 1);
        activity.avatarView.setBackgroundDrawable(new BitmapDrawable(MCLibUserSettingActivity.scaleToHalfScreen(activity, tempBitmap)));
    }

    ShowAvatarRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
