/*
 * Toggles the search-type panel. An invisible panel gets the show animation and becomes visible;
 * any other panel gets the close animation and is hidden.
 */
package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

/**
 * Shows or hides the title row panel with an animation.
 */
final class UserPanelToggleListener implements View.OnClickListener {

    final UserTabs owner;
    
    UserPanelToggleListener(UserTabs type)
    {
        this.owner = type;
    }

    @Override
    public final void onClick(View view) {
        
        // A panel that is GONE fails this test, so it takes the hiding branch.
        if (owner.panel.getVisibility() == View.INVISIBLE)
        {
            Animation anim = null;
            anim = AnimationUtils.loadAnimation(owner.activity, R.anim.mc_lib_user_bundle_show);
            // The animation runs on the inner content box, while visibility is set on the outer
            // panel.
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
    
}
