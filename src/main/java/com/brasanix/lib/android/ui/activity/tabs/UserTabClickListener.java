/*
 * Applies a user-list tab: it sets the activity's list type, clears its keyword, stores the tab
 * and tells the controller to refresh.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;

import com.brasanix.lib.android.ui.callback.StateListener;

/**
 * Tab listener for handling click events within user detail activity.
 */
public final class UserTabClickListener implements View.OnClickListener {

    final UserTabs owner;
    private StateListener controller;
    private Integer tab;

    public UserTabClickListener(UserTabs type, StateListener s, Integer tab) {
        owner = type;
        this.controller = s;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        
        // intValue throws if tab is null; UserTabs.bind passes 100, 101, 102 or 104.
        owner.activity.setListType(tab.intValue());
        owner.activity.setKeyword("");
        owner.selectedTab = tab;
        controller.onStateChanged(1, true);
    }

}
