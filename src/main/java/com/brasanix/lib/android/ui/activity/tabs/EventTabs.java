/*
 * Manages the two tabs of the events screen. bind looks up both tab views, gives each a touch
 * listener and a click listener with id 1 or 2, and applies the initial state through updateTabs.
 * updateTabs highlights the selected tab, blanks the other and fires the selected tab's click
 * listener. That listener updates the activity's event type and notifies the StateListener.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibEventBundleActivity;
import com.brasanix.lib.android.ui.callback.StateListener;

/**
 *  Class responsible managing tab functionality within interaction(events) list activity.
 */
public final class EventTabs {
    MCLibEventBundleActivity activity;

    private TextView firstTab;
    private TextView secondTab;

    private StateListener controller;

    Integer selectedTab;

    /**
     * selectedTab must be non-null, since the comparisons unbox it; values other than 1 and 2
     * change nothing.
     */
    final void updateTabs() {
        if (selectedTab == 1) {
            secondTab.setBackgroundResource(R.drawable.mc_lib_blank);
            firstTab.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            
            firstTab.performClick();
        } else if (selectedTab == 2) {
            firstTab.setBackgroundResource(R.drawable.mc_lib_blank);
            secondTab.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            
            secondTab.performClick();
        }
    }

    /**
     * Method used to bind event tabs activity and event tabs listeners to this class.
     */
    public final void bind(MCLibEventBundleActivity activity, StateListener s, Integer state) {
        this.activity = activity;
        this.controller = s;
        this.selectedTab = state;

        firstTab = (TextView)this.activity.findViewById(R.id.mcLibPublicEvents);
        secondTab = (TextView)this.activity.findViewById(R.id.mcLibFriendsEvents);

        firstTab.setOnTouchListener(new EventTabTouchListener(this, 1));
        firstTab.setOnClickListener(new EventTabClickListener(this, this.controller, 1));
        secondTab.setOnTouchListener(new EventTabTouchListener(this, 2));
        secondTab.setOnClickListener(new EventTabClickListener(this, this.controller, 2));

        // Runs after the listeners are set, so performClick reaches EventTabClickListener. With
        // state 2 it highlights the second tab and reports event type 2.
        updateTabs();
    }

}
