/*
 * Disables followButton, then takes one of two paths. If the shown user is already blocked it
 * calls startUserAction; otherwise it opens showConfirmDialog. The result runnables and the cancel
 * listener re-enable the button.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class FriendActionClickListener implements View.OnClickListener {

    final MCLibUserHomeActivity activity;


    FriendActionClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.followButton.setEnabled(false);
        if (this.activity.userInfo.isBlocked()) {
            MCLibUserHomeActivity.startUserAction(this.activity);
        } else {
            MCLibUserHomeActivity.showConfirmDialog(this.activity);
        }
    }
}
