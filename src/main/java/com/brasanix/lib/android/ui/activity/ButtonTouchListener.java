package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the third tab's background while it is pressed and restores it on release or cancel.
 */
final class ButtonTouchListener implements View.OnTouchListener {

    final MCLibUIBaseActivity activity;


    ButtonTouchListener(MCLibUIBaseActivity paramLibUIBaseActivity) {
        this.activity = paramLibUIBaseActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.thirdTab.setBackgroundResource(2130837530);
        } else if (1 == event.getAction()) {
            this.activity.thirdTab.setBackgroundResource(2130837532);
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            this.activity.thirdTab.setBackgroundResource(2130837532);
        }
        // Returns false so the touch still reaches the view's own click handling.
        return false;
    }
}
