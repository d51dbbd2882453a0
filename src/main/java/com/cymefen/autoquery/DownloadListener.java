/*
 * Relays download events from the update library's APK downloader to the UpdateChecker reached
 * through UpdateNowListener. The file size and progress are shown in its progress dialog in
 * kilobytes. On failure or on completion the dialog is dismissed and a result is reported to the
 * callback.
 */
package com.cymefen.autoquery;

import android.util.Log;

import com.cymefen.update.ApkDownloadListener;

final class DownloadListener implements ApkDownloadListener {
  final UpdateNowListener owner;
  DownloadListener(UpdateNowListener owner) {
      this.owner = owner;
  }
  
  @Override
  public final void onFailure() {
  	Log.e("下载网络异常", "下载异常");
    this.owner.owner.progressDialog.dismiss();
    Log.e("backData","backData:"+2);
    this.owner.owner.callback.onCheckResult(true);
  }
  
  @Override
  public final void onProgress(final int downloadSize) {
    Log.e("1111111111111", "111111111111111");
    // Integer division by 1024 keeps progress in the same kilobyte unit as setMax, so 5000 bytes
    // gives 4.
    this.owner.owner.progressDialog.setProgress(downloadSize / 1024);
  }
  
  @Override
  public final void onLength(final Integer fileSize) {
    this.owner.owner.progressDialog.setMax(fileSize / 1024);
  }
  
  @Override
  public final void onComplete() {
  	Log.e("下载完成或取消", "下载结束");
  	this.owner.owner.progressDialog.dismiss();
    Log.e("backData","backData:"+3);
  	// On completion, a flag of 2 reports false and any other flag reports true; a failure always
  	// reports true.
  	if (com.cymefen.update.UpdateChecker.updateFlag == 2) {
      this.owner.owner.callback.onCheckResult(false);
    } else {
      this.owner.owner.callback.onCheckResult(true);
    }
  }
}
