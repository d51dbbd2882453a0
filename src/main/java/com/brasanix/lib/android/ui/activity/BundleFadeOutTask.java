/*
 * Runnable posted by BundleFadeOutListener on the UI handler. It reaches the activity through the
 * listener's field, hides the loading image, its layout and the progress bar, and resets the image
 * background.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class BundleFadeOutTask
   implements Runnable
{

   BundleFadeOutTask(BundleFadeOutListener bundlefadeoutlistener)
   {
       listener = bundlefadeoutlistener;
   }

   public final void run()
   {
       listener.activity.loadingImage.setVisibility(View.INVISIBLE);
       listener.activity.loadingLayout2.setVisibility(View.INVISIBLE);
       listener.activity.progressBar2.setVisibility(View.INVISIBLE);
       // Resetting to the unloaded drawable means the next time the image is shown it starts from
       // that drawable, not from the last loaded picture.
       listener.activity.loadingImage.setBackgroundResource(R.drawable.mc_lib_unloaded_img);
   }

   final BundleFadeOutListener listener;
}
