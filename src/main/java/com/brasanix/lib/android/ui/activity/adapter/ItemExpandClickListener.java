/*
 * Row click handler that toggles the row's action box. A visible box is hidden through the
 * adapter; in any other state the box is shown with a fade-in.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.lib.android.ui.activity.face.holder.DownloadItemHolder;

public final class ItemExpandClickListener
implements View.OnClickListener {

    DownloadItemHolder holder;

    public ItemExpandClickListener(UserListAdapter userListAdapter, DownloadItemHolder holder) {
        this.owner = userListAdapter;

        this.holder = holder;
    }

    @Override
    public final void onClick(View param) {
        // Both changes are posted to the adapter's handler instead of being done inline, so they
        // run on the handler's thread after this click returns.
        if (holder.getRootLayout() != null && holder.getRootLayout().getVisibility() == View.VISIBLE) {
            owner.hideLayoutDelayed(holder.getRootLayout());
        }
        else {
            owner.handler.post(new ShowLayoutRunnable(this));
        }
    }

    final UserListAdapter owner;
}
