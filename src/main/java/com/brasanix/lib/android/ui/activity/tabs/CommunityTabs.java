/*
 * Wires four community tabs and a dropdown board list, and keeps the selection state its listeners
 * share through package-visible fields. bind must run first: it looks up the views, loads cached
 * boards, sets up the list or relabels the first tab depending on the board count, attaches
 * listeners to each tab, and applies the initial selection. A touch-up sets selectedTab and calls
 * updateSelection, which highlights that tab and fires its click listener. That click listener
 * updates the activity and calls the StateListener.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.model.Option;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.adapter.ItemListAdapter;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

/**
 * Class responsible for giving functionality to tabs in the community activity.
 */
public final class CommunityTabs {
    MCLibCommunityBundleActivity activity;

    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView tabFour;

    private ListView list;
    
    StateListener controller;

    /**
     * Values 1 and 5 both select the first tab; 2, 3 and 4 select the others.
     */
    Integer selectedTab;

    /**
     * Tracks whether the board list is shown, so expand and collapse act only on an actual change
     * of state.
     */
    boolean expanded = false;
    /**
     * True until the first updateSelection finishes; CommunityExpandClickListener reads it to tell
     * the click made at bind time from a user click.
     */
    boolean initialState = true;

    List items;

    /**
     * Created only when there are more than one board; null otherwise.
     */
    ItemListAdapter adapter;

    /**
     * selectedTab must be non-null, since the comparisons unbox it. The chosen tab gets the
     * highlighted background and the other three get the blank one, then its click listener fires
     * through performClick. A value outside 1 to 5 changes no background and clicks nothing.
     */
    final void updateSelection() {
        if (selectedTab == 1 || selectedTab == 5)
        {
            tabTwo.setBackgroundResource(R.drawable.mc_lib_blank);
            tabThree.setBackgroundResource(R.drawable.mc_lib_blank);
            tabFour.setBackgroundResource(R.drawable.mc_lib_blank);
            this.tabOne.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            // The message area is shown only for the first tab and hidden for the others.
            activity.showMessage(View.VISIBLE);
            tabOne.performClick();
        }
        else if (selectedTab == 2)
        {
            tabOne.setBackgroundResource(R.drawable.mc_lib_blank);
            tabThree.setBackgroundResource(R.drawable.mc_lib_blank);
            tabFour.setBackgroundResource(R.drawable.mc_lib_blank);
            this.tabTwo.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            activity.showMessage(View.GONE);
            tabTwo.performClick();
        }
        else if (selectedTab == 3)
        {
            tabOne.setBackgroundResource(R.drawable.mc_lib_blank);
            tabTwo.setBackgroundResource(R.drawable.mc_lib_blank);
            tabFour.setBackgroundResource(R.drawable.mc_lib_blank);
            this.tabThree.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            activity.showMessage(View.GONE);
            tabThree.performClick();
        }
        else if (selectedTab == 4)
        {
            tabOne.setBackgroundResource(R.drawable.mc_lib_blank);
            tabThree.setBackgroundResource(R.drawable.mc_lib_blank);
            tabTwo.setBackgroundResource(R.drawable.mc_lib_blank);
            this.tabFour.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            activity.showMessage(View.GONE);
            tabFour.performClick();
        }

        // Cleared after the click above, so that first click still sees initialState as true.
        if (initialState)
        initialState = false;
    }
    
    /**
     * Method used to hide board list.
     */
    public final void collapse() {
        if (expanded)
        {
            Animation anim = null;
            anim = AnimationUtils.loadAnimation(activity, R.anim.mc_lib_hall_status_type_close);
            list.startAnimation(anim);
            list.setVisibility(View.INVISIBLE);
            expanded = false;
        }
    }

    /**
     * Method used to bind community tabs activity and community tabs listeners to this class.
     */
    public final void bind(MCLibCommunityBundleActivity activity, StateListener s, 
                           List items, Integer state) {
        this.activity = activity;
        this.controller = s;
        this.selectedTab = state;
        this.items = items;

        tabOne = (TextView)this.activity.findViewById(R.id.mcLibHallStatus);
        tabTwo = (TextView)this.activity.findViewById(R.id.mcLibFriendsStatus);
        tabThree = (TextView)this.activity.findViewById(R.id.mcLibMyStatus);
        tabFour = (TextView)this.activity.findViewById(R.id.mcLibAtMeStatus);
        list = (ListView)this.activity.findViewById(R.id.mcLibHallStatusTypeListView);
        list.setVisibility(View.INVISIBLE);
        
        // The boards shown come from loadCachedBoards, which replaces the items argument. The
        // result may be null and is also handed to the activity.
        this.items = new SocialActionApiImpl(this.activity).loadCachedBoards(); 
        
        this.activity.setStatusList(this.items);

        if ((this.items != null) && (this.items.size() > 1))
        {
            // With more than three boards, the list gets fixed layout parameters of 150 by 100
            // pixels.
            if (this.items.size() > 3)
                list.setLayoutParams(new LinearLayout.LayoutParams(150,100));

            adapter = new ItemListAdapter(this.activity, this.items);

            list.setAdapter(adapter);
            list.setOnItemClickListener(new CommunityListItemClickListener(this));
        }
        else if ((this.items != null) && (this.items.size() == 1))
        { 
            // With exactly one board, the first tab loses its compound drawables and shows that
            // board's name.
            tabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            
            tabOne.setText(((Option) this.items.get(0)).getName());
        }
        else
        {
            // With no boards or a null list, the drawables are removed and the tab keeps its text.
            tabOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        tabOne.setOnTouchListener(new CommunityTabTouchListener(this, 1));
        tabOne.setOnClickListener(new CommunityExpandClickListener(this));
        tabTwo.setOnTouchListener(new CommunityTabTouchListener(this, 2));
        tabTwo.setOnClickListener(new CommunityTabClickListener(this, this.controller, 2));
        tabThree.setOnTouchListener(new CommunityTabTouchListener(this, 3));
        tabThree.setOnClickListener(new CommunityTabClickListener(this, this.controller, 3));
        tabFour.setOnTouchListener(new CommunityTabTouchListener(this, 4));
        tabFour.setOnClickListener(new CommunityTabClickListener(this, this.controller, 4));

        // Must run after the listeners are attached, because updateSelection calls performClick on
        // the selected tab.
        updateSelection();
    }
    
    
    /**
     * Method used to expand board list.
     */
    public final void expand() {
        if (!expanded)
        {
            Animation anim = null;
            anim = AnimationUtils.loadAnimation(activity, R.anim.mc_lib_hall_status_type_show);
            list.startAnimation(anim);
            list.setVisibility(View.VISIBLE);
            expanded = true;
        }
    }
    
}
