package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the sync page starts to the app that handles its url.
 */
final class GuideSyncDownloadListener implements DownloadListener {
    final MCLibGuideSyncActivity owner;

    GuideSyncDownloadListener(MCLibGuideSyncActivity activity) {
        owner = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
