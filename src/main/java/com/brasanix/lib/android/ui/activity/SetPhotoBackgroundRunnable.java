/*
 * Replaces the publish screen's photoView background with the mc_lib_img_waiting drawable, as a
 * Runnable for posting to the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;

final class SetPhotoBackgroundRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;

    SetPhotoBackgroundRunnable(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.photoView.setBackgroundResource(R.drawable.mc_lib_img_waiting);
    }
}
