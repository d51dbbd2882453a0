/*
 * Uploads the image at tempImagePath as the current user's icon off the UI thread and reports back
 * through uiHandler. When the result carries a non-empty error message, it posts
 * ErrorToastRunnable. Otherwise it stores the returned value as the icon, both in userInfo and
 * through setCurrentName, shows a success message and posts DefaultAvatarRunnable. All view
 * changes go through the posted runnables.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;

final class UserAvatarThread extends Thread {
    public final void run() {
        activity.showMessage(R.string.mc_lib_image_uploading);
        final ConfigStore api = new UserServiceImpl(activity);
        UserProfile userProfile = api.uploadIcon(api.getUserId(), activity.tempImagePath);
        if (userProfile.getErrorMessage() != null && !"".equals(userProfile.getErrorMessage()))
            activity.uiHandler.post(new ErrorToastRunnable(this, userProfile));
        else {
            // The new icon value comes from getMood on the upload result, not from getIcon.
            activity.userInfo.setIcon(userProfile.getMood());
            api.setCurrentName(userProfile.getMood());
            activity.showMessage(R.string.mc_lib_upload_succ);
            activity.uiHandler.post(new DefaultAvatarRunnable(this));
        }
    }

    UserAvatarThread(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    final MCLibUserSettingActivity activity;
}
