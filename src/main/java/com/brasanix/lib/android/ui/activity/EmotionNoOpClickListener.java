/*
 * Click listener for the publish screen whose onClick does nothing, leaving its view clickable but
 * without effect.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class EmotionNoOpClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    EmotionNoOpClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
