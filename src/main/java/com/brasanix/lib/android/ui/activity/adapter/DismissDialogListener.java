/*
 * Closes the dialog whose button was pressed, whichever button index arrives, and does nothing
 * else.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final DownloadListAdapter owner;

    DismissDialogListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
