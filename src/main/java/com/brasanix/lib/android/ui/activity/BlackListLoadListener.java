/*
 * Handles a state change on the black-list screen. It queues message code 5 with a new empty list
 * on the activity's handler, then starts a BlackListLoadThread with the received int. The boolean
 * is ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class BlackListLoadListener
    implements StateListener
{

    BlackListLoadListener(MCLibBlackListActivity mclibblacklistactivity)
    {
        activity = mclibblacklistactivity;
    }

    public final void onStateChanged(int i, boolean flag)
    {
        // The empty list is queued before the loader thread starts, so the handler gets it ahead
        // of anything the thread sends.
        Message message = activity.handler.obtainMessage(5, new ArrayList());
        activity.handler.sendMessage(message);
        (new BlackListLoadThread(this, i)).start();
    }

    final MCLibBlackListActivity activity;
}
