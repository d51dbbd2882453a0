/*
 * Handles a tap on one face cell by posting a FaceAnimationRunnable for the tapped view and its
 * key to the adapter's handler, so the animation starts from the handler's queue rather than
 * inside the click.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

final class FaceClickListener implements View.OnClickListener {
    final FaceGridAdapter adapter;
    private final String key;

    FaceClickListener(FaceGridAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        adapter.handler.post(new FaceAnimationRunnable(this, view, key));
    }
}
