/*
 * Turns the publish screen's cached photo by -90 degrees with ImageLoader.rotateBitmap. The result
 * is stored back in cachedBitmap, so repeated taps build on each other, and it is shown as the
 * preview's background.
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.brasanix.lib.android.cache.ImageLoader;

final class RotateLeftClickListener
  implements View.OnClickListener
{
	   final MCLibPublishStatusActivity activity;

	    RotateLeftClickListener(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
	
		activity.cachedBitmap = ImageLoader.rotateBitmap(activity.cachedBitmap, -90.0F);
	 activity.previewImage.setBackgroundDrawable(new BitmapDrawable(activity.cachedBitmap));
	  }
	}
