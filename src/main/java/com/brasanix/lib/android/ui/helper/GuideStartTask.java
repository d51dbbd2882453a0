/*
 * Shows the dialog's progress, then starts a GuideLaunchThread that reads these fields to register
 * the user and open the guide.
 */
package com.brasanix.lib.android.ui.helper;

import android.app.Activity;

import com.brasanix.lib.android.ui.callback.Startable;
import com.brasanix.lib.android.ui.dialog.LoginDialog;

public final class GuideStartTask
  implements Startable
{
  protected Activity activity;
  protected LoginDialog dialog;
  /**
   * When true, the thread only dismisses the dialog after registering.
   */
  protected boolean skipGuide;
  protected Class targetClass;

  public GuideStartTask(Activity activity, LoginDialog dialog, boolean skipGuide, Class targetClass)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.skipGuide = skipGuide;
    this.targetClass = targetClass;
  }

  @Override
  public final void start() {
    this.dialog.showProgress();
    new GuideLaunchThread(this).start();
  }
}
