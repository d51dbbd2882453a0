/*
 * Answers a dialog button press by showing the owner's progress dialog, then running an
 * ApkDownloader on a new thread, with that dialog's cancel routed to a handler holding the
 * downloader.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

import com.cymefen.update.ApkDownloader;

final class UpdateNowListener implements DialogInterface.OnClickListener {
  final UpdateChecker owner;

  UpdateNowListener(UpdateChecker owner) {
      this.owner = owner;
  }
  
  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    this.owner.showDownloadProgress();
    final DownloadListener listener = new DownloadListener(this);
    // Size and url come from static fields of com.cymefen.update.UpdateChecker, not from owner.
    final ApkDownloader downloader = new ApkDownloader(this.owner.context, com.cymefen.update.UpdateChecker.size, com.cymefen.update.UpdateChecker.url, listener);
    // Set before the thread starts.
    this.owner.progressDialog.setOnCancelListener(new DownloadCancelListener(downloader, listener));
    new Thread(downloader).start();
  }

	
}
