/*
 * Starts a home-list reload. It sends message 5 with an empty list and then message 4 through
 * uiHandler, which UserHomeHandler maps to showListData and notifyDataChanged. It then starts
 * ListLoadThread with the int argument it was given.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class HomeLoadListener implements StateListener {

    final MCLibUserHomeActivity activity;


    HomeLoadListener(MCLibUserHomeActivity userHomeActivity1) {
        this.activity = userHomeActivity1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onStateChanged(int firstVisibleItem, boolean presetPos) {
        Message addMessage = this.activity.uiHandler.obtainMessage(5, new ArrayList());
        this.activity.uiHandler.sendMessage(addMessage);
        this.activity.uiHandler.sendEmptyMessage(4);
        new ListLoadThread(this, firstVisibleItem).start();
    }
}
