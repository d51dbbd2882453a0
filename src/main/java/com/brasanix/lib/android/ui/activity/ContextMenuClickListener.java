/*
 * Shows the avatar view's context menu on the user setting screen whenever the attached view is
 * clicked, whichever view that is.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

public final class ContextMenuClickListener implements View.OnClickListener {
    final MCLibUserSettingActivity activity;

    public ContextMenuClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.avatarView.showContextMenu();
    }
}
