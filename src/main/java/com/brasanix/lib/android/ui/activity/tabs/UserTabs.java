/*
 * Manages the user screen's three title tabs, two search-scope buttons and a search-type panel
 * that can be shown or hidden. bind must run first: it looks up the views, gives all five views a
 * UserTabTouchListener and four of them a UserTabClickListener, applies the initial state and
 * decodes the marker icon. Listeners share state through package-visible fields. A touch-up stores
 * the id in selectedTab, and updateTabs styles the titles and, for 100 and 101, fires the matching
 * click listener.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibUserBundleActivity;
import com.brasanix.lib.android.ui.callback.StateListener;

/**
 * Class responsible for handling the tabs on the user activity.
 */
 public final class UserTabs {
    MCLibUserBundleActivity activity;

    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    /**
     * Package-visible so UserTabTouchListener can move the marker icon between these two buttons.
     */
    TextView titleFour;
    TextView titleFive;

    /**
     * Outer box whose visibility is toggled; content is the inner box that gets the animation.
     */
    RelativeLayout panel;
    LinearLayout content;

    private StateListener controller;

    /**
     * Ids are 100 and 101 for the first two titles, 102 and 104 for the search buttons, and 103
     * for the third title.
     */
    Integer selectedTab;

    /**
     * Marker icon placed on the chosen search button; null until the end of bind.
     */
    Bitmap avatar;

    /**
     * selectedTab must be non-null, since it is unboxed. 100 and 101 highlight their title, clear
     * both marker icons and fire that title's click. 102 and 104 only highlight the third title;
     * their click is fired by the touch listener. 103 matches no branch.
     */
    final void updateTabs() {
        if (selectedTab == 100) {
            this.titleTwo.setBackgroundResource(R.drawable.mc_lib_blank);
            this.titleThree.setBackgroundResource(R.drawable.mc_lib_blank);
            this.titleOne.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            this.titleFive.setCompoundDrawables(null, null, null, null);
            this.titleFour.setCompoundDrawables(null, null, null, null);
            
            titleOne.performClick();
        } else if (selectedTab == 101) {
            titleOne.setBackgroundResource(R.drawable.mc_lib_blank);
            titleThree.setBackgroundResource(R.drawable.mc_lib_blank);
            titleTwo.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
            
            titleFive.setCompoundDrawables(null, null, null, null);
            titleFour.setCompoundDrawables(null, null ,null, null);
            titleTwo.performClick();
        } else if (selectedTab == 102 ||
                   selectedTab == 104) {
            titleOne.setBackgroundResource(R.drawable.mc_lib_blank);
            titleTwo.setBackgroundResource(R.drawable.mc_lib_blank);
            titleThree.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
        }
    }

    /**
     * Method used to bind user tabs activity and user tabs listeners to this class.
     */
    public final void bind(MCLibUserBundleActivity activity, StateListener s, Integer state) {
        this.activity = activity;
        this.controller = s;
        this.selectedTab = state;

        titleOne = (TextView)this.activity.findViewById(R.id.mcLibUserFollows);
        titleTwo = (TextView)this.activity.findViewById(R.id.mcLibUserFans);
        titleThree = (TextView)this.activity.findViewById(R.id.mcLibRecommendUsers);

        panel = (RelativeLayout)this.activity.findViewById(R.id.mcLibUserSearchTypeBox);
        content= (LinearLayout)this.activity.findViewById(R.id.mcLibUserSearchTypeInnerBox);
        titleFour = (TextView) this.activity.findViewById(R.id.mcLibCurrentCommSearchBtn);
        titleFive = (TextView) this.activity.findViewById(R.id.mcLibAllCommSearchBtn);

        // Tapping the panel itself shows or hides it.
        panel.setOnClickListener(new UserPanelToggleListener(this));

        titleOne.setOnTouchListener(new UserTabTouchListener(this, 100));
        titleOne.setOnClickListener(new UserTabClickListener(this, this.controller, 100));
        titleTwo.setOnTouchListener(new UserTabTouchListener(this, 101));
        titleTwo.setOnClickListener(new UserTabClickListener(this, this.controller, 101));
        // The third title gets only a touch listener, so no click listener ever fires for it.
        titleThree.setOnTouchListener(new UserTabTouchListener(this, 103));
        titleFour.setOnTouchListener(new UserTabTouchListener(this, 104));
        titleFour.setOnClickListener(new UserTabClickListener(this, this.controller, 104));
        titleFive.setOnTouchListener(new UserTabTouchListener(this, 102));
        titleFive.setOnClickListener(new UserTabClickListener(this, this.controller, 102));

        // Applies the initial state; with 100 or 101 this fires that title's click listener and so
        // notifies the controller.
        updateTabs();
        
        // Decoded after updateTabs, which does not read it; UserTabTouchListener reads it on every
        // touch-up.
        avatar = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mc_lib_more_right_now);
    }
}
