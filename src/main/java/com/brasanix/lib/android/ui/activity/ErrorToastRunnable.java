/*
 * Shows the upload result's error message as a long toast, using the thread's activity as context;
 * UserAvatarThread posts it only when that message is non-null and non-empty.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

import com.brasanix.android.model.UserProfile;

final class ErrorToastRunnable implements Runnable {
    public final void run() {
        Toast.makeText(parent.activity, userInfo.getErrorMessage(), Toast.LENGTH_LONG).show();
    }

    ErrorToastRunnable(UserAvatarThread thread, UserProfile profile) {
        parent = thread;
        userInfo = profile;
    }

    final UserAvatarThread parent;
    private final UserProfile userInfo;
}
