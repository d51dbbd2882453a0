/*
 * Posted by ChatPanelHideAnimationListener when its animation ends; makes panelOne invisible while
 * keeping its layout space.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final ChatPanelHideAnimationListener listener;

    HideViewRunnable(ChatPanelHideAnimationListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.activity.panelOne.setVisibility(View.INVISIBLE);
    }
}
