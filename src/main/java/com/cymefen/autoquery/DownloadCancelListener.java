package com.cymefen.autoquery;

import android.content.DialogInterface;

import com.cymefen.update.ApkDownloader;

/**
 * The download's progress dialog was cancelled: the download stops, no installer starts, and the
 * update check ends as a finished download ends it.
 */
final class DownloadCancelListener implements DialogInterface.OnCancelListener {
  private final ApkDownloader downloader;
  private final DownloadListener listener;

  DownloadCancelListener(ApkDownloader downloader, DownloadListener listener) {
    this.downloader = downloader;
    this.listener = listener;
  }

  @Override
  public final void onCancel(final DialogInterface dialog) {
    this.downloader.cancel();
    this.listener.onComplete();
  }
}
