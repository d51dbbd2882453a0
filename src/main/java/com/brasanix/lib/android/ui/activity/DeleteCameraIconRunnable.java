/*
 * Runs the same steps as ClearCameraIconClickListener, reached through CameraClickListener: it
 * hands the four avatar-related views to showListResult, removes the cached camera icon file, and
 * then starts the icon upload.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.cache.ImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DeleteCameraIconRunnable implements Runnable {
    public final void run() {
        List list = new ArrayList();
        list.add(parent.activity.avatarLayout);
        list.add(parent.activity.avatarView);
        list.add(parent.activity.areaButton);
        list.add(parent.activity.interestButton);
        MCLibUserSettingActivity.showListResult(parent.activity, list);
        // The path is the image cache directory plus SEPARATOR plus "_mob_camera_icon_.jpg"; when
        // the file is missing, the delete is skipped.
        File file = new File((new StringBuilder(String.valueOf(ImageCache.getCacheDir()))).append(PathUtil.SEPARATOR).append("_mob_camera_icon_.jpg").toString());
        if(file.exists())
            file.delete();
        // The upload starts last, after the view update and the file deletion above have been
        // issued.
        MCLibUserSettingActivity.startIconUpload(parent.activity);
    }

    DeleteCameraIconRunnable(CameraClickListener cameraclicklistener) {
        parent = cameraclicklistener;
    }

    private final CameraClickListener parent;
}
