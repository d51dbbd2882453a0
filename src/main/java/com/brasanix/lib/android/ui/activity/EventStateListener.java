/*
 * Restarts the event list after a state change: code 5 with an empty list clears the shown list,
 * code 4 shows the loading box, then EventLoadThread loads the given page with the given refresh
 * flag.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class EventStateListener implements StateListener {
    final MCLibEventBundleActivity owner;

    EventStateListener(MCLibEventBundleActivity activity) {
        owner = activity;
    }

    @Override
    public final void onStateChanged(int i, boolean flag) {
        Message message = owner.handler.obtainMessage(5, new ArrayList());
        owner.handler.sendMessage(message);
        owner.handler.sendEmptyMessage(4);
        Thread t = new EventLoadThread(this, i, flag);
        t.start();
    }
}
