/*
 * Background step of StatusIconLoader: it posts the icon preview first, then calls modifyHead with
 * the user id, text and resId, and posts the result to a LoadResultTask.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

final class StatusLoadThread extends Thread
{

  final StatusIconLoader loader;

  StatusLoadThread(StatusIconLoader loader)
  {
    this.loader = loader;
  }
  @Override
  public final void run() {
    // The preview is skipped when there is no image view.
    if (this.loader.imageView != null)
    {
      this.loader.handler.post(new IconBackgroundTask(this));
    }

    ConfigStore api = new UserServiceImpl(this.loader.context);
    String result = api.modifyHead(api.getUserId(), this.loader.text, this.loader.resId);

    this.loader.handler.post(new LoadResultTask(this, result, api));
  }
}
