/*
 * Turns a finger lift on an events tab into a selection by setting selectedTab and calling
 * updateTabs.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Class responsible for handling touch events on the tabs on the interactions(events) activity.
 */
public final class EventTabTouchListener implements View.OnTouchListener {

    final EventTabs owner;
    private int tab;

    public EventTabTouchListener(EventTabs type, int tabId) {
        owner = type;
        this.tab = tabId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            // Only ACTION_UP acts; other actions have no effect.
            if (MotionEvent.ACTION_UP == (motionEvent.getAction())) {
                owner.selectedTab = tab;

                owner.updateTabs();
            } else if (MotionEvent.ACTION_CANCEL != (motionEvent.getAction())
                    && MotionEvent.ACTION_MOVE != (motionEvent.getAction())) {
                motionEvent.getAction();
            }

        }

        // The event is always consumed, so the touch itself never makes a click. The click
        // listener runs through the performClick in updateTabs.
        return true;
    }

}
