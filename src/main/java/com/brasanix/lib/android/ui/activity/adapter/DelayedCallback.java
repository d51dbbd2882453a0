/*
 * Startable handed to CoverLoader. Each call to start posts a DelayedReloadRunnable on the
 * UserAvatarAdapter's handler, which loads the cover for the same Forum again one second later.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import com.brasanix.android.model.Forum;
import com.brasanix.lib.android.ui.callback.Startable;

public final class DelayedCallback implements Startable {
    final UserAvatarAdapter owner;
    Forum item;

    public DelayedCallback(final UserAvatarAdapter owner, final Forum item) {
        this.owner = owner;
        this.item = item;
    }

    // Schedules the next cover load one second later.
    @Override
    public final void start() {
        owner.handler.postDelayed(new DelayedReloadRunnable(this), 1000L);
    }
}
