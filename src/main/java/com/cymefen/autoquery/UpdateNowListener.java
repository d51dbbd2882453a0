package com.cymefen.autoquery;

import android.content.DialogInterface;

import com.cymefen.update.ApkDownloader;
import com.cymefen.common.update.VersionChecker;

final class UpdateNowListener implements DialogInterface.OnClickListener {
  final UpdateChecker owner;

  UpdateNowListener(UpdateChecker owner) {
      this.owner = owner;
  }
  
  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    this.owner.showDownloadProgress();
    final ApkDownloader downloader = new ApkDownloader(this.owner.context, VersionChecker.size, VersionChecker.url, new DownloadListener(this)); 
    new Thread(downloader).start();
  }

	
}
