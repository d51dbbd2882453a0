/*
 * Front end for the update library. The constructor stores the context and callback and starts a
 * library check whose listener is UpdateCheckCallback. The class shows the update dialog, whose
 * buttons lead to UpdateNowListener or SkipUpdateListener. It also shows the download progress
 * dialog, which DownloadListener later updates and dismisses. The listeners share state through
 * the package fields callback, context and progressDialog.
 */
package com.cymefen.autoquery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;


public final class UpdateChecker {
  UpdateCallback callback;
  Context context;
  ProgressDialog progressDialog;

  public UpdateChecker(Context context, Integer versionCode, UpdateCallback callback) {
    this.callback = null;
    this.context = null;
    // Both fields are set before the library checker is created, because its listener reads them
    // through this object.
    this.callback = callback;
    this.context = context;
    new com.cymefen.update.UpdateChecker(context, versionCode, new UpdateCheckCallback(this, context));
  }
  
  public final void showUpdateDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    // The title depends on updateFlag; any value other than 1 or 2 leaves the dialog without a
    // title.
    if (com.cymefen.update.UpdateChecker.updateFlag == 1) {
      builder.setTitle("\u66f4\u65b0\u63d0\u793a");
    } else if (com.cymefen.update.UpdateChecker.updateFlag == 2) {
      builder.setTitle("\u5f3a\u5236\u66f4\u65b0\u63d0\u793a");
    }
    builder.setMessage("新版本发布.\n" + com.cymefen.update.UpdateChecker.description);
    builder.setPositiveButton("马上更新", new UpdateNowListener(this));
    builder.setNegativeButton("跳过更新", new SkipUpdateListener(this));
    AlertDialog ad = builder.create();
    // The dialog cannot be cancelled, so it closes only through one of its two buttons.
    ad.setCancelable(false);
    ad.show();
  }
  
  public final void showDownloadProgress() {
    this.progressDialog = new DownloadProgressDialog(this, this.context);
    this.progressDialog.setTitle("下载");
    this.progressDialog.setMessage("正在下载..请稍候...");
    this.progressDialog.setCancelable(true);
    this.progressDialog.setProgressStyle(1);
    this.progressDialog.setIndeterminate(false);
    // Maximum and progress are in kilobytes, matching DownloadListener's division by 1024.
    this.progressDialog.setMax((int)(com.cymefen.update.UpdateChecker.size / 1024L));
    this.progressDialog.setProgress(0);
    this.progressDialog.show();
  }
  
}
