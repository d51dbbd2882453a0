/*
 * Stores the spinner choice in the profile's signature field as a numeric string.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class GenderSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final void onItemSelected(AdapterView adapterview, View view, int index, long l) {
        // Position 0 stores "1", position 1 stores "0", and any other position stores "2";
        // UserDataLoadThread later parses this field with Integer.parseInt.
        if(index == 0)
            activity.userInfo.setSignature("1");
        else
        if(index == 1)
            activity.userInfo.setSignature("0");
        else
            activity.userInfo.setSignature("2");
    }

    /**
     * With no selection, the same fallback "2" is stored as for an unknown position.
     */
    public final void onNothingSelected(AdapterView adapterview) {
        activity.userInfo.setSignature("2");
    }

    GenderSpinnerListener(MCLibUserSettingActivity activity) {
        this.activity = activity;
    }

    private final MCLibUserSettingActivity activity;
}
