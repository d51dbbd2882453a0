/*
 * Handles a dialog choice by starting ConfirmActionThread. It then dismisses the dialog at once,
 * without waiting for the request's result.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    final MCLibUserHomeActivity activity;


    ConfirmDialogClickListener(MCLibUserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        new ConfirmActionThread(this).start();
        dialog.dismiss();
    }
}
