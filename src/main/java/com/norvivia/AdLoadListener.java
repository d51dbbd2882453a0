/*
 * A BrowserCallback for the full-screen ad. onShow makes the activity's root layout visible and
 * onClose marks the activity clicked and returns true. The progress, error, complete and dismiss
 * callbacks do nothing.
 */
package com.norvivia;

import android.view.View;

final class AdLoadListener implements BrowserCallback {

    private FullScreenAdActivity activity = null;
    
	 AdLoadListener(FullScreenAdActivity activity) {
		this.activity = activity;
	 }
    
	@Override
	public final void onShow() {
	     this.activity.rootLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onProgress(int percentage) {
	}

	@Override
	public final boolean onClose() {
		this.activity.clicked = true;
		return this.activity.clicked;
	}

	@Override
	public final void onError(String message) {
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onDismiss() {
	}
}
