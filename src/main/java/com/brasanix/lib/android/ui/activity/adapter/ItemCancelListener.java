/*
 * Reacts to a click by asking DownloadListAdapter.showConfirmDialog to confirm the row it was
 * built for, passing the stored Topic and its list position unchanged.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Topic;

final class ItemCancelListener implements View.OnClickListener {
    final DownloadListAdapter owner;
    private final Topic info;
    private final int position;

    ItemCancelListener(DownloadListAdapter owner, Topic info, int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter.showConfirmDialog(owner, info, position);
    }
}
