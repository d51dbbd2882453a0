/*
 * Positive button handler of the block confirmation dialog. It starts a background thread that
 * sends the block request for the row's user, then closes the dialog; the label and image go along
 * so the result can update the row.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.model.UserProfile;

final class ConfirmClickListener implements DialogInterface.OnClickListener{

    private final UserProfile item;
    private final ImageView image;
    private final TextView label;

    ConfirmClickListener(UserListAdapter userListAdapter, UserProfile item, TextView label, ImageView image) {
        this.owner = userListAdapter;

        this.item = item;
        this.label = label;
        this.image = image;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The network call runs off the UI thread, and the dialog is dismissed at once without
        // waiting for the result.
        new ConfirmRequestThread(this, item, label, image).start();
        dialog.dismiss();
    }

    final UserListAdapter owner;
}
