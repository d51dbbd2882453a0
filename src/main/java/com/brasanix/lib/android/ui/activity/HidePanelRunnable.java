/*
 * Hides the publish screen's panel layout, and INVISIBLE keeps its layout space, unlike GONE.
 * PanelAnimationListener posts this when the panel animation ends.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HidePanelRunnable implements Runnable {
    final PanelAnimationListener listener;

    HidePanelRunnable(PanelAnimationListener panelanimationlistener) {
        listener = panelanimationlistener;
    }

    @Override
    public final void run() {
        listener.owner.panelLayout.setVisibility(View.INVISIBLE);
    }
}
