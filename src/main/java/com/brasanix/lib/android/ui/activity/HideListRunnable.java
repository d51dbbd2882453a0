/*
 * Runs on the activity's handler once the list hide animation ends: makes panelTwo invisible and
 * sets the left panel view's Startable to null.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.ui.callback.Startable;

final class HideListRunnable implements Runnable {
    final HideListAnimationListener listener;

    HideListRunnable(HideListAnimationListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.activity.panelTwo.setVisibility(View.INVISIBLE);
        this.listener.activity.leftPanelView.setStartable((Startable) null);
    }
}
