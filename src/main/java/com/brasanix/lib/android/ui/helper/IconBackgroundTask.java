/*
 * Runnable posted by StatusLoadThread that sets the loader's image view background to the face
 * resource id mapped from the loader's text.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.lib.android.emoticon.MemoryCacheHolder;

final class IconBackgroundTask
  implements Runnable
{
  final StatusLoadThread loadThread;

  IconBackgroundTask(StatusLoadThread loadThread)
  {
    this.loadThread = loadThread;
  }
  @Override
  public final void run() {
    MemoryCacheHolder.getInstance();
    int intValue = MemoryCacheHolder.getFaceIds().get(this.loadThread.loader.text).intValue();

    this.loadThread.loader.imageView.setBackgroundResource(intValue);
  }
}
