package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Routes the message codes used by the event screen's worker threads onto the UI thread. Codes 1
 * and 5 both replace the list, 3 hides and 4 shows the loading box.
 */
final class EventBundleHandler extends Handler {
    final MCLibEventBundleActivity owner;

    EventBundleHandler(MCLibEventBundleActivity activity) {
        owner = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any code outside 1 to 5 is silently ignored.
        if (message.what == 1 || message.what == 5)
            MCLibEventBundleActivity.initListAdapter(owner, message.obj);
        else if (message.what == 2)
            MCLibEventBundleActivity.updateListAdapter(owner, message.obj);
        else if (message.what == 3)
            owner.refresh2();
        else if (message.what == 4)
            owner.notifyDataChanged();
    }
}
