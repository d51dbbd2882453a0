/*
 * Cancels a pending photo on the publish screen. It hands the add-photo area, the preview and the
 * camera and gallery buttons to postListUpdate, and sets the upload state back to idle. Then it
 * deletes the temporary camera image in the image cache directory if it exists.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.cache.ImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class CameraCancelClickListener
  implements View.OnClickListener
{
	
	 final MCLibPublishStatusActivity activity;

	    CameraCancelClickListener(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
		  List views = new ArrayList();
		  views.add(activity.addPhotoLayout);
	 views.add(activity.previewImage);
	 views.add(activity.cameraButton);
	 views.add(activity.galleryButton);
	
	 MCLibPublishStatusActivity.postListUpdate(activity, views);
	
	 activity.uploadState = activity.stateIdle;
	
	// Same fixed file name that CameraCleanupRunnable deletes before sending.
	File cameraImage = new File(ImageCache.getCacheDir() + PathUtil.separator + "_mob_camera_image_.jpg");
	if (cameraImage.exists())
		cameraImage.delete();
	  }
	 }
