/*
 * RequestActionThread posts this to uiHandler before deleteBlack runs, so the send-request toast
 * shows on the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class RequestStartToast implements Runnable {

    final RequestActionThread thread;


    RequestStartToast(RequestActionThread requestActionThread) {
        this.thread = requestActionThread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.activity, R.string.mc_lib_send_request, Toast.LENGTH_SHORT).show();
    }
}
