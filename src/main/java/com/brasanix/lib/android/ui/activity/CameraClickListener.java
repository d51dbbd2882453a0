/*
 * Click handler that defers all of its work to DeleteCameraIconRunnable by posting it to the
 * activity's uiHandler, so that work runs on the handler's thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        activity.uiHandler.post(new DeleteCameraIconRunnable(this));
    }

    CameraClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    final MCLibUserSettingActivity activity;
}
