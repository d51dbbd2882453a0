/*
 * Responds to a tap on a board in the dropdown list. It marks only the tapped Option as checked,
 * pushes the updated list to the activity and the adapter, and closes the list. It then reports a
 * selection based on the login state.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Option;

/**
 * Class responsible for responding to item click events within the community board list.
 */
 final class CommunityListItemClickListener implements AdapterView.OnItemClickListener 
{
    final CommunityTabs owner;

    CommunityListItemClickListener(CommunityTabs tabs)
    {
        this.owner = tabs;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) 
    {
            // owner.items must be non-null; bind registers this listener only when there are more
            // than one board. Every element must be an Option, or the cast below throws.
            int count = owner.items.size();
    
            //check only the clicked item, uncheck all others
            for (int i=0; i<count; i++)
            {
                Option current = (Option)owner.items.get(i);
                
                if (i != position)
                {
                    current.setChecked(false);
                }
                else
                {
                    current.setChecked(true);
                }
                
                // Writes the same object back; setChecked has already changed it in place.
                owner.items.set(i, current);
            }
            
            owner.activity.setStatusList(owner.items);
            owner.adapter.setItems(owner.items);
            owner.adapter.notifyDataSetInvalidated();
            // The adapter is first told its old data is invalid and then that the data changed, so
            // the list rebuilds its rows with the new checked states.
            owner.adapter.notifyDataSetChanged();
            
            // Closes the list before notifying the controller; collapse does nothing if the list
            // is already closed.
            owner.collapse();
            
            ConfigStore store = new UserServiceImpl(owner.activity);
            owner.selectedTab = store.getLoginState();
            owner.activity.setStatusType(owner.selectedTab);
            
            owner.selectedTab = owner.selectedTab;
            owner.controller.onStateChanged(1, true);
            
    }
}
