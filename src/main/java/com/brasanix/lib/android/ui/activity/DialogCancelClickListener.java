/*
 * Handles the dismissing choice of a dialog. It re-enables followButton, which
 * FriendActionClickListener disables on click, and closes the dialog without sending any request.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    final MCLibUserHomeActivity activity;


    DialogCancelClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        this.activity.followButton.setEnabled(true);
        dialog.dismiss();
    }
}
