/*
 * A click listener that finishes the owning FullScreenAdActivity whenever the view it is attached
 * to is clicked.
 */
package com.norvivia;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private FullScreenAdActivity activity = null;

	CloseClickListener(FullScreenAdActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
