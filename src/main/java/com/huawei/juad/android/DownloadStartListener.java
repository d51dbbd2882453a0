/*
 * Starts a file download when b_3 reports one. It marks the task stored under h.reportUrl as
 * active, then creates a DownloadManager for the url and content length. The manager is kept on
 * the activity so onDestroy and onResume can release it, and it starts with h.currentInstance as
 * its callback.
 */
package com.huawei.juad.android;

import android.webkit.DownloadListener;

import com.huawei.juad.android.download.DownloadManager;
import com.huawei.juad.android.model.DownloadTask;
import com.huawei.juad.android.model.TaskRegistry;

final class DownloadStartListener implements DownloadListener {
    final BrowserActivity activity;

	DownloadStartListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onDownloadStart(String url, String s1, String s2, String s3, long contentLength) {
        DownloadTask targetTask = (DownloadTask)TaskRegistry.getTasks().get(h.reportUrl);
        if (targetTask != null) {
            targetTask.setActive(true);
            // Put back under the same key, replacing the earlier entry.
            TaskRegistry.getTasks().put(h.reportUrl, targetTask);
        }
        activity.download = new DownloadManager(activity, url, contentLength);
        activity.download.setCallback(h.currentInstance);
        activity.download.startDownload();
    }
}
