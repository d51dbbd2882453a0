/*
 * Runnable that reports the result of StatusLoadThread's modifyHead call on the handler's thread.
 */
package com.brasanix.lib.android.ui.helper;

import android.widget.Toast;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.lib.android.R;

final class LoadResultTask
  implements Runnable
{
  final StatusLoadThread loadThread;
  private final String result;
  private final ConfigStore api;

  LoadResultTask(StatusLoadThread loadThread, String result, ConfigStore api)
  {
    this.loadThread = loadThread;
    this.result = result;
    this.api = api;
  }
  @Override
  public final void run() {
    // Only rs_succ counts as success, and then the loader's text is saved as the current name.
    if ((this.result != null) && (this.result.equals("rs_succ")))
    {
      this.api.setCurrentName(this.loadThread.loader.text);
      Toast.makeText(this.loadThread.loader.context, R.string.mc_lib_upload_succ, Toast.LENGTH_LONG).show();
    }
    else {
      // Otherwise the result string itself becomes the toast text.
      Toast.makeText(this.loadThread.loader.context, this.result, Toast.LENGTH_LONG).show();
    }
  }
}
