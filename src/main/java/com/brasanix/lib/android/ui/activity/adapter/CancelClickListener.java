/*
 * Dialog button handler that re-enables the row's block button and closes the dialog, undoing the
 * disable done before the block dialog was shown.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;
import android.widget.ImageView;

final class CancelClickListener implements DialogInterface.OnClickListener{

    private final ImageView image;

    CancelClickListener(UserListAdapter userListAdapter, ImageView image) {
        this.owner = userListAdapter;

        this.image = image;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ToggleClickListener disabled this button before showing the dialog; without this line
        // the button stays unusable after a cancel.
        image.setEnabled(true);
        dialog.dismiss();
    }

    final UserListAdapter owner;
}
