/*
 * Cleanup run before a publish started through PublishClickListener. It hands the same four photo
 * views to postListUpdate and deletes the temporary camera image in the image cache directory if
 * present. Only then does it call startSending.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.cache.ImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class CameraCleanupRunnable
  implements Runnable
{
	final PublishClickListener parent;

	   CameraCleanupRunnable(PublishClickListener parent)
   {
	 this.parent = parent;
   }

   public final void run()
   {
	 List views = new ArrayList();
	views.add(this.parent.activity.addPhotoLayout);
	 views.add(this.parent.activity.previewImage);
	 views.add(this.parent.activity.cameraButton);
	 views.add(this.parent.activity.galleryButton);
	
	 MCLibPublishStatusActivity.postListUpdate(this.parent.activity, views);
	File cameraImage = new File(ImageCache.getCacheDir() + PathUtil.separator + "_mob_camera_image_.jpg");
	if (cameraImage.exists()) {
	 cameraImage.delete();
	}
	 
	// Sending starts only after the file check and delete, within the same run.
	MCLibPublishStatusActivity.startSending(this.parent.activity);
  }
}
