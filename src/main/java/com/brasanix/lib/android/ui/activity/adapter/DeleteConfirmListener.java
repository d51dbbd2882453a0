/*
 * Carries out a confirmed delete of a download entry. It reloads the entry by topic id and removes
 * its downloaded file unless the category is 1. It then marks the entry category 3, saves it
 * through AppDownloadDaoImpl, drops the row at the captured position from the adapter and
 * refreshes the list.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;

import com.brasanix.android.api2.AppDownloadDao;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.api.DownloadTask;
import com.brasanix.android.model.Topic;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DownloadListAdapter owner;
    private final Topic info;
    private final int position;

    DeleteConfirmListener(DownloadListAdapter owner, Topic info, int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppDownloadDao appDownloadDao = new AppDownloadDaoImpl(owner.activity);
        // Works on the stored entry looked up by topic id, not on the Topic captured when the
        // dialog was built.
        Topic appDownload = DownloadListAdapter.fetchDownloadInfo(owner, this.info.getTopicId());
        // Entries in category 1 keep their file; for every other category a regular file at the
        // downloaded file is deleted.
        if (appDownload.getCategoryId() != 1) {
            String pathName = DownloadTask.getDownloadPath(owner.activity, appDownload.getTitle());
            File file = new File(pathName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
        // The category is changed before saving, so the saved record carries 3 even when no file
        // was deleted above.
        appDownload.setCategoryId(3);
        try {
            appDownloadDao.saveAppDownload(appDownload, true);
        } catch (Exception e) {
            // the entry is removed from the list even if saving fails
        }
        DownloadListAdapter adapter = owner;
        // position must still index the same entry in items; if the list has shrunk below it, get
        // throws IndexOutOfBoundsException.
        Topic downloadInfo =(Topic)adapter.items.get(position);
        adapter.remove(downloadInfo);
        // Both notifications are sent so that every observer registered on the adapter learns of
        // the removal.
        adapter.notifyDataSetInvalidated();
        adapter.notifyDataSetChanged();
    }
}
