package com.brasanix.lib.android.ui.activity;

/**
 * Puts a fixed drawable resource on the photo view.
 */
final class SetPhotoBackgroundRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;

    SetPhotoBackgroundRunnable(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.photoView.setBackgroundResource(0x7f0200c1);
    }
}
