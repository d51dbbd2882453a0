/*
 * A second no-op click listener: onClick returns at once and leaves the view and the activity
 * untouched.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class IgnoreClickListenerTwo implements View.OnClickListener {
    public final void onClick(View view) {
    }

    IgnoreClickListenerTwo(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
