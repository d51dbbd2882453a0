/*
 * Hides the preview icon, its header and the loading bar of the replies screen. It also puts the
 * unloaded image back as the icon's background, undoing what ShowRepliesRunnable makes visible.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class HideLoadingRunnable
  implements Runnable
{
	final FadeAnimationListener parent;

	   HideLoadingRunnable(FadeAnimationListener parent)
	  {
	     this.parent = parent;
	  }

	   public final void run()
	   {
	 parent.activity.refreshIcon.setVisibility(View.INVISIBLE);
	 parent.activity.headerLayout.setVisibility(View.INVISIBLE);
	 parent.activity.loadingBar.setVisibility(View.INVISIBLE);
	 parent.activity.refreshIcon.setBackgroundResource(R.drawable.mc_lib_unloaded_img);
	   }
}
