/*
 * Handles clicks on the first community tab. With more than one board it either reports a
 * login-state selection, on the first click, or toggles the board list. Otherwise every click
 * reports a login-state selection.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

/**
 * Tab listener responsible for expanding board list in community activity.
 */
 final class CommunityExpandClickListener implements View.OnClickListener {
    final CommunityTabs owner;

    CommunityExpandClickListener(CommunityTabs tabs)
    {
        this.owner = tabs;
    }
    
    @Override
    public final void onClick(View view) {
        if ((owner.items != null) && (owner.items.size() > 1))
        {
            // initialState is still true during the performClick issued by the first
            // updateSelection in CommunityTabs.bind, because that method clears the flag only
            // after the click. So the click made at bind time selects the tab instead of opening
            // the list.
            if (owner.initialState)
            {
                ConfigStore store = new UserServiceImpl(owner.activity);
                owner.selectedTab = store.getLoginState();
                owner.activity.setStatusType(owner.selectedTab);
                owner.selectedTab = owner.selectedTab;
                owner.controller.onStateChanged(1, true);
            }
            else
            {
                if (!owner.expanded)
                    owner.expand();
                else
                    owner.collapse();
            }
            
        }
        else
        {
            // With one board, none, or a null list, there is no adapter or list listener. The tab
            // just reselects using the stored login state and notifies the controller.
            ConfigStore store = new UserServiceImpl(owner.activity);
            owner.selectedTab = store.getLoginState();
            owner.activity.setStatusType(owner.selectedTab);
            owner.selectedTab = owner.selectedTab;
            owner.controller.onStateChanged(1, true);
        }
    }
    
    
}
