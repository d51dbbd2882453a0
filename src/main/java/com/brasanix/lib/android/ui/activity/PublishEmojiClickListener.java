package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.cache.ImageCache;

import java.io.File;

/**
 * Takes a photo with the camera into the fixed camera file that onActivityResult reads.
 */
final class PublishEmojiClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishEmojiClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.pickSource = owner.sourceCamera;
        File file = new File(ImageCache.getCacheDir() + PathUtil.IMAGE_DIR + "_mob_camera_image_.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", Uri.fromFile(file));
        owner.startActivityForResult(intent, 1);
    }
}
