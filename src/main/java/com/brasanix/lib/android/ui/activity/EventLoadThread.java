/*
 * Reloads events on a worker thread after a state change, starting from the given page and using
 * the given refresh flag.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.Post;

import java.util.List;

final class EventLoadThread extends Thread {
    final EventStateListener listener;
    private final int page;
    private final boolean refresh;

    EventLoadThread(EventStateListener eventstatelistener, int i, boolean flag) {
        listener = eventstatelistener;
        page = i;
        refresh = flag;
    }

    @Override
    public final void run() {
        try {
            // A thrown exception is logged and progress code 3 is still sent to hide the bar.
            List<Post> list = listener.owner.loadEvents(listener.owner.eventType.intValue(), page, 10, refresh);
            // The loading box is hidden before the result is checked, so it closes on both
            // outcomes.
            listener.owner.handler.sendEmptyMessage(3);
            // A non-empty result replaces the list; a null or empty result calls scheduleRefresh
            // instead.
            if (list != null && list.size() > 0)
                MCLibEventBundleActivity.sendListMessage(listener.owner, list);
            else
                listener.owner.scheduleRefresh();
        } catch (Exception e) {
            e.printStackTrace();
            listener.owner.handler.sendEmptyMessage(3);
        }
    }
}
