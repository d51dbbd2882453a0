/*
 * Sets tab one's pressed look: action 0 (down) and 1 (up) show the highlighted drawable, and 3
 * (cancel) shows normal or highlighted depending on whether the tab holds the selection tag.
 * Returning false leaves the event unconsumed so the click listener still fires.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import com.brasanix.lib.android.R;

final class QuickRespTab1TouchListener implements View.OnTouchListener {
    final MCLibChatRoomActivity activity;

    QuickRespTab1TouchListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0 || 1 == event.getAction()) {
            this.activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_h);
        } else if (3 == event.getAction()) {
            if (this.activity.tabOne.getTag() == null) {
                this.activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            } else {
                this.activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_h);
            }
        }

        return false;
    }
}
