/*
 * Handles clicks on community tabs other than the first. It records the chosen tab on the activity
 * and in the shared CommunityTabs state, then tells the controller to refresh.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;

import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.ui.callback.StateListener;

/**
 * Community Tab listener class responsible for responding to community tabs click events.
 */
public final class CommunityTabClickListener implements View.OnClickListener {
    final CommunityTabs owner;
    private StateListener controller;
    private Integer tab;

    public CommunityTabClickListener(CommunityTabs type, StateListener s, Integer tab) {
        owner = type;
        this.controller = s;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        
        // Tab values 1 and 5 leave the board list open; any other value closes it.
        if ((tab != 1) && (tab != 5))
            owner.collapse();
        
        if ((tab == 1) || (tab == 5))
        {
            // This overwrites the stored tab. On later clicks the test above uses the login state,
            // not the value given to the constructor.
            tab = new UserServiceImpl(owner.activity).getLoginState();
        }
        
        owner.activity.setStatusType(tab);
        owner.selectedTab = tab;
        controller.onStateChanged(1, true);

    }

}
