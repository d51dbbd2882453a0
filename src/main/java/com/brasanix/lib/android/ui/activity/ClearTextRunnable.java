/*
 * Clears the extra and address text fields by setting each one to an empty string; because it
 * touches views, it must run on the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

final class ClearTextRunnable implements Runnable {
    public final void run() {
        activity.extraEdit.setText("");
        activity.addressEdit.setText("");
    }

    ClearTextRunnable(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
