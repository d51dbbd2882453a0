/*
 * Handles a finger lift on the user screen's title and search buttons. It stores the touched id in
 * UserTabs and moves the marker icon between the two search buttons. For ids other than 100 and
 * 101 it also shows or hides the search-type panel. It then lets updateTabs restyle the titles.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

/**
 * Tab listener for handling touch events within user detail activity.
 */
public final class UserTabTouchListener implements View.OnTouchListener {

    final UserTabs owner;
    private int tab;

    public UserTabTouchListener(UserTabs type, int tabId) {
        owner = type;
        this.tab = tabId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            if (MotionEvent.ACTION_UP == (motionEvent.getAction())) {
                owner.selectedTab = tab;
                
                // A new drawable is built from the shared avatar on each lift, so UserTabs.bind
                // must already have loaded the avatar.
                @SuppressWarnings("deprecation")
				Drawable bmd = new BitmapDrawable(owner.avatar);
                // Bounds are set here because setCompoundDrawables draws with the drawable's
                // existing bounds.
                bmd.setBounds(0, 0, owner.avatar.getWidth(), owner.avatar.getHeight());
                
                // 102 marks the fifth title and 104 the fourth. Each puts the icon on its own
                // button, clears the other button and fires that button's click listener.
                if (owner.selectedTab == 102)
                {
                    owner.titleFour.setCompoundDrawables(null, null, null, null);
                    owner.titleFive.setCompoundDrawables(null, null, bmd, null);
                    owner.titleFive.performClick();
                }
                else if (owner.selectedTab == 104)
                {
                    owner.titleFive.setCompoundDrawables(null, null, null, null);
                    owner.titleFour.setCompoundDrawables(null, null, bmd, null);
                    owner.titleFour.performClick();
                }
                
                
                // Ids 102, 103 and 104 toggle the panel; 100 and 101 leave it as is. Touching the
                // third title (103) only toggles the panel, since that title has no click listener
                // and updateTabs has no branch for 103.
                if ((tab != 101) && (tab != 100))
                {
                    if (owner.panel.getVisibility() == View.INVISIBLE)
                    {
                        Animation anim = null;
                        anim = AnimationUtils.loadAnimation(owner.activity, R.anim.mc_lib_user_bundle_show);
                        owner.content.startAnimation(anim);
                        owner.panel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        Animation anim = null;
                        anim = AnimationUtils.loadAnimation(owner.activity, R.anim.mc_lib_user_bundle_close);
                        owner.content.startAnimation(anim);
                        owner.panel.setVisibility(View.INVISIBLE);
                    }
                }
                
                // For 100 and 101 this also clears both icons and fires that title's click
                // listener.
                owner.updateTabs();
            } else if (MotionEvent.ACTION_CANCEL != (motionEvent.getAction())
                    && MotionEvent.ACTION_MOVE != (motionEvent.getAction())) {
                motionEvent.getAction();
            }

        }

        // Touches never produce a click on their own; clicks on these views come from
        // performClick.
        return true;
    }

}
