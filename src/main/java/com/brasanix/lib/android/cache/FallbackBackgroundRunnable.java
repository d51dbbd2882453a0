/*
 * Sets a caller-chosen drawable resource as a view's background; displayImageWithFallback posts it
 * for a null or empty image name.
 */
package com.brasanix.lib.android.cache;

import android.view.View;

final class FallbackBackgroundRunnable
  implements Runnable
{
  private final View view;
  private final int resourceId;

  FallbackBackgroundRunnable(View paramView, int paramInt)
  {
    this.view = paramView;
    this.resourceId = paramInt;
  }

  public final void run()
  {
    this.view.setBackgroundResource(this.resourceId);
  }
}
