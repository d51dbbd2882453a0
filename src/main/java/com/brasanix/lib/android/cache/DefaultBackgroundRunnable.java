/*
 * Sets the library's fixed default face drawable as a view's background; ImageLoader.displayImage
 * posts it when the image name is null or has no slash.
 */
package com.brasanix.lib.android.cache;

import android.view.View;
import com.brasanix.lib.android.R;

final class DefaultBackgroundRunnable
  implements Runnable
{
  private final View view;
  private final int backgroundRes;

  DefaultBackgroundRunnable(View paramView)
  {
    this.view = paramView;
    this.backgroundRes = R.drawable.mc_lib_face_u0;
  }

  public final void run()
  {
    this.view.setBackgroundResource(this.backgroundRes);
  }
}
