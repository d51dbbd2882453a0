/*
 * Click listener whose onClick does nothing, so a view using it accepts taps without any effect.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class IgnoreClickListener implements View.OnClickListener {
    public final void onClick(View view) {
    }

    IgnoreClickListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
