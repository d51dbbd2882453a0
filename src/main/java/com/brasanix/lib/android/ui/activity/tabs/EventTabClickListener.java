/*
 * Records the clicked events tab on the activity and on EventTabs, then asks the controller to
 * refresh.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;

import com.brasanix.lib.android.ui.callback.StateListener;

/**
 * Class responsible for handling click events on the tabs on the interactions(events) activity.
 */
public final class EventTabClickListener implements View.OnClickListener {

    final EventTabs owner;
    private StateListener controller;
    private Integer tab;

    public EventTabClickListener(EventTabs type, StateListener s, Integer tab) {
        owner = type;
        this.controller = s;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {

        // tab is the id fixed at construction; EventTabs.bind passes 1 or 2.
        owner.activity.setEventType(tab);
        owner.selectedTab = tab;
        controller.onStateChanged(1, true);
    }

}
