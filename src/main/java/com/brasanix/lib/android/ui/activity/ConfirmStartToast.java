/*
 * ConfirmActionThread posts this to uiHandler before its service call. The send-request toast thus
 * appears on the UI thread while the request runs in the background.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class ConfirmStartToast implements Runnable {

    final ConfirmActionThread thread;


    ConfirmStartToast(ConfirmActionThread confirmActionThread) {
        this.thread = confirmActionThread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.listener.activity, R.string.mc_lib_send_request, Toast.LENGTH_SHORT).show();
    }
}
