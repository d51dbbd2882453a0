/*
 * Opens the adapter's confirmation dialog for the clicked row by passing the Topic and list
 * position captured at construction to DownloadListAdapter.showConfirmDialog.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Topic;

final class ItemActionListener implements View.OnClickListener {
    final DownloadListAdapter owner;
    private final Topic info;
    private final int position;

    ItemActionListener(DownloadListAdapter owner, Topic info, int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DownloadListAdapter.showConfirmDialog(owner, info, position);
    }
}
