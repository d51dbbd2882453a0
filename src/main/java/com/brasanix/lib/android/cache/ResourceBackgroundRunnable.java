/*
 * Sets a drawable resource id as a view's background; displayImage posts it with the id already
 * read from the face-id map.
 */
package com.brasanix.lib.android.cache;

import android.view.View;

final class ResourceBackgroundRunnable
  implements Runnable
{
  private final View view;
  private final int backgroundRes;

  ResourceBackgroundRunnable(View paramView, int paramInt)
  {
    this.view = paramView;
    this.backgroundRes = paramInt;
  }

  public final void run()
  {
    this.view.setBackgroundResource(this.backgroundRes);
  }
}
