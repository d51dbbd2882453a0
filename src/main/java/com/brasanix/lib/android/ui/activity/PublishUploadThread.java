/*
 * Uploads the photo at owner.compressedImagePath for the current user on a worker thread, then
 * applies the outcome to the publish screen's fields and views.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.Post;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

final class PublishUploadThread extends Thread {
    final MCLibPublishStatusActivity owner;

    PublishUploadThread(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        int userId = (new UserServiceImpl(owner)).getUserId();
        SocialActionApiImpl socialActionApiImpl=new SocialActionApiImpl(owner);
        Post post = socialActionApiImpl.uploadPhoto(userId, owner.compressedImagePath);
        // A non-empty error message counts as failure: the error toast is posted and uploadState
        // returns to stateIdle. uploadPhoto must return a non-null Post.
        if (post.getErrorMessage() != null && !"".equals(post.getErrorMessage()))
        {
            UploadFailedToastRunnable toastRunnable = new UploadFailedToastRunnable(this, post);
            owner.handler.post(toastRunnable);
            owner.uploadState = owner.stateIdle;
        } else
        {
            // On success, the lock level goes into pendingCount2 and the link into lastPath; 4 and
            // 0 are View.INVISIBLE and View.VISIBLE.
            owner.pendingCount2 = post.getLockLevel();
            owner.lastPath = post.getLink();
            owner.setViewVisibility(owner.sendProgress, 4);
            owner.setViewVisibility(owner.photoView, 0);
            UploadPhotoBackgroundRunnable photoBackgroundRunnable = new UploadPhotoBackgroundRunnable(this);
            owner.handler.post(photoBackgroundRunnable);
            owner.uploadState = owner.stateFailed;
        }
    }
}
