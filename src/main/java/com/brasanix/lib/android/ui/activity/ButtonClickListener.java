/*
 * Starts a new RegisterThread on each click of the guide form's submit button, so the profile
 * update runs off the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final MCLibGuideBasicActivity owner;

    ButtonClickListener(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterThread thread = new RegisterThread(this);
        thread.start();
    }
}
