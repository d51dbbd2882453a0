/*
 * Cancel action of the removal dialog: it only dismisses the dialog, leaving the list and the
 * stored keywords unchanged.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final SearchHistoryAdapter owner;

    DialogDismissListener(final SearchHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int arg1) {
        dialog.dismiss();
    }
}
