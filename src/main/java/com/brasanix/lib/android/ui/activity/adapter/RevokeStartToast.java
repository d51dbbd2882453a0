/*
 * Runnable posted by the unblock request thread to show the 'request sent' toast on the handler's
 * thread, reaching the activity through the thread's adapter.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class RevokeStartToast implements Runnable {

    RevokeStartToast(RevokeRequestThread revokeRequestThread) {
        this.owner = revokeRequestThread;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.activity, R.string.mc_lib_send_request, Toast.LENGTH_SHORT).show();
    }

    final RevokeRequestThread owner;
}
