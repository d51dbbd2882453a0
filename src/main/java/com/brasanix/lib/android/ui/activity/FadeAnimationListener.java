/*
 * Hides the preview views of the replies screen after an animation ends. It posts a
 * HideLoadingRunnable to the activity's handler rather than changing the views directly; start and
 * repeat events are ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

final class FadeAnimationListener
  implements Animation.AnimationListener
{
	 final MCLibStatusRepliesActivity activity;

	    FadeAnimationListener(MCLibStatusRepliesActivity activity)
	{
	  this.activity = activity;
	}

	  public final void onAnimationEnd(Animation animation)
	  {
		activity.handler.post(new HideLoadingRunnable(this));
	  }

	  public final void onAnimationRepeat(Animation animation)
	  {
	  }

	  public final void onAnimationStart(Animation animation)
	  {
	  }
	}
