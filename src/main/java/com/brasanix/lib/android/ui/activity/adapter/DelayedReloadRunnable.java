/*
 * Runs on the UserAvatarAdapter's handler one second after DelayedCallback.start. It loads the
 * forum cover again, with the boolean flag set to false.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import com.brasanix.lib.android.ui.activity.image.cover.CoverLoader;

final class DelayedReloadRunnable implements Runnable {
    final DelayedCallback owner;

    DelayedReloadRunnable(final DelayedCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CoverLoader coverLoader = new CoverLoader(owner.owner.activity, owner.owner.activity.leftPanelView, owner.owner.activity.panelThree, false, owner.owner.handler);
        // A fresh DelayedCallback for the same item is passed, so each time the loader calls
        // start, another reload is queued one second later.
        coverLoader.loadCover(owner.item, new DelayedCallback(owner.owner, owner.item));
    }
}
