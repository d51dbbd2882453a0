package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Deliberately empty click handler.
 */
final class NoOpClickListener3 implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    NoOpClickListener3(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
