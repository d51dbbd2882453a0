/*
 * On click, passes the avatar layout, avatar view, area button and interest button, in that order,
 * to showListResult, then deletes the cached camera icon image.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.cache.ImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ClearCameraIconClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        List list = new ArrayList();
        list.add(activity.avatarLayout);
        list.add(activity.avatarView);
        list.add(activity.areaButton);
        list.add(activity.interestButton);
        MCLibUserSettingActivity.showListResult(activity, list);
        // The file sits directly in the image cache directory, as cacheDir + SEPARATOR +
        // "_mob_camera_icon_.jpg"; the exists check skips the delete when the file is absent.
        File file = new File((new StringBuilder(String.valueOf(ImageCache.getCacheDir()))).append(PathUtil.SEPARATOR).append("_mob_camera_icon_.jpg").toString());
        if(file.exists())
            file.delete();
    }

    ClearCameraIconClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
