/*
 * Reports a failed photo upload once PublishUploadThread posts it: shows the Post's error message
 * as a long toast and hides sendProgress and photoView, where 4 is View.INVISIBLE.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

import com.brasanix.android.model.Post;

final class UploadFailedToastRunnable implements Runnable {
    final PublishUploadThread listener;
    private final Post post;

    UploadFailedToastRunnable(PublishUploadThread publishuploadthread, Post post1) {
        listener = publishuploadthread;
        post = post1;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(listener.owner, post.getErrorMessage(), Toast.LENGTH_LONG);
        toast.show();
        listener.owner.setViewVisibility(listener.owner.sendProgress, 4);
        listener.owner.setViewVisibility(listener.owner.photoView, 4);
    }
}
