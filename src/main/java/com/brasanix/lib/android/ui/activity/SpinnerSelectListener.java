/*
 * Maps the guide basic screen's spinner choice to currentUser's signature: position 0 stores "1",
 * position 1 stores "0", and any other position stores "2".
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final MCLibGuideBasicActivity owner;

    SpinnerSelectListener(MCLibGuideBasicActivity activity) {
        owner = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        if (i == 0)
            owner.currentUser.setSignature("1");
        else
        if (i == 1)
            owner.currentUser.setSignature("0");
        else
            owner.currentUser.setSignature("2");
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
        // With no selection, "2" is stored; RegisterThread later parses this value as an int.
        owner.currentUser.setSignature("2");
    }
}
