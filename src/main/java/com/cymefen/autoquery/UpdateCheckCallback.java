/*
 * Reacts to the update library's check. When the reported version is newer than the max stored in
 * the upcheck preferences, the update dialog appears unless updateFlag is 0. Every other case,
 * including no update, reports true to the callback.
 */
package com.cymefen.autoquery;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cymefen.update.UpdateCheckListener;

final class UpdateCheckCallback implements UpdateCheckListener {
  private final Context context;
  final UpdateChecker owner;

  UpdateCheckCallback(UpdateChecker owner,Context context) {
      this.owner = owner;
      this.context = context;
  }

  @Override
  public final void onUpdateAvailable() {
    SharedPreferences sp = context.getSharedPreferences("upcheck", Context.MODE_PRIVATE);
    // max defaults to 0, so before anything is skipped, any reported version above 0 counts as
    // new.
    int max = sp.getInt("max", 0);
    if (com.cymefen.update.UpdateChecker.latestVersion>max){
    if (com.cymefen.update.UpdateChecker.updateFlag != 0) {
      this.owner.showUpdateDialog();
    }
    else {
      Log.e("backData","backData:"+1);
    this.owner.callback.onCheckResult(true);
    }
    }else{
      Log.e("backData","backData:"+6);
      this.owner.callback.onCheckResult(true);
    }
  }

  @Override
  public final void onNoUpdate() {
  	Log.e("版本检查","出现网络异常");
    Log.e("backData","backData:"+0);
  	this.owner.callback.onCheckResult(true);
  }
  
}
