/*
 * Swaps the background of the activity's thirdTab: the pressed drawable on touch-down, and the
 * normal drawable on release or cancel.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import com.brasanix.lib.android.R;

final class ButtonTouchListener implements View.OnTouchListener {

    final MCLibUIBaseActivity activity;


    ButtonTouchListener(MCLibUIBaseActivity paramLibUIBaseActivity) {
        this.activity = paramLibUIBaseActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.thirdTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton3_d);
        } else if (1 == event.getAction()) {
            this.activity.thirdTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton3_n);
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            this.activity.thirdTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton3_n);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
