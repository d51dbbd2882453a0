/*
 * Holds the inputs for a StatusLoadThread; set the text, and call markLoaded if needed, before
 * start, because the thread reads these fields when it runs.
 */
package com.brasanix.lib.android.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.brasanix.lib.android.ui.callback.Startable;

public final class StatusIconLoader
  implements Startable
{
  ImageView imageView;
  /**
   * Passed as the third argument to modifyHead; it stays 0 unless markLoaded sets it to 1.
   */
  int resId;
  String text;
  Context context;
  Handler handler;

  public StatusIconLoader(Context context, Handler handler, ImageView imageView)
  {
    this.handler = handler;
    this.context = context;
    this.imageView = imageView;
  }

  @Override
  public final void start() {
    new StatusLoadThread(this).start();
  }

  public final void setText(String text) {
    this.text = text;
  }

  public final void markLoaded() {
    this.resId = 1;
  }
}
