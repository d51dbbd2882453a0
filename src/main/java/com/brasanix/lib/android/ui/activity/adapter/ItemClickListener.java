/*
 * Click listener for one cell of UserAvatarAdapter. It does not animate directly. Instead it posts
 * an ItemAnimateRunnable, carrying the clicked view and its Forum, on the adapter's handler, so
 * the work runs as a later message on that handler's thread.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Forum;

final class ItemClickListener implements View.OnClickListener {
    final UserAvatarAdapter owner;
    private final Forum item;

    ItemClickListener(final UserAvatarAdapter owner, final Forum item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        owner.handler.post(new ItemAnimateRunnable(this, v, item));
    }
}
