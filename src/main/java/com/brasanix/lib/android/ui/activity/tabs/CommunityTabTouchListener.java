/*
 * Turns a finger lift on a community tab into a selection by setting the shared selectedTab and
 * calling updateSelection.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Class responsible for handling touch events for community tabs.
 */
public final class CommunityTabTouchListener implements View.OnTouchListener {

    final CommunityTabs owner;
    private int tab;

    public CommunityTabTouchListener(CommunityTabs type, int tabId) {
        owner = type;
        this.tab = tabId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP changes anything; down, move, cancel and other actions have no effect.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            if (MotionEvent.ACTION_UP == (motionEvent.getAction())) {
                owner.selectedTab = tab;

                owner.updateSelection();
            } else if (MotionEvent.ACTION_CANCEL != (motionEvent.getAction())
                    && MotionEvent.ACTION_MOVE != (motionEvent.getAction())) {
                motionEvent.getAction();
            }

        }

        // Returning true consumes every event, so the view never turns a touch into a click by
        // itself. The click comes from updateSelection calling performClick.
        return true;
    }

}
