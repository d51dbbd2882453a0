package com.brasanix.lib.android.ui.activity.tabs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
        
        // INVISIBLE opens the panel with one animation; any other visibility, including GONE,
        // closes it with the other.
        if (owner.panel.getVisibility() == View.INVISIBLE)
        {
            Animation anim = null;
            anim = AnimationUtils.loadAnimation(owner.activity, 2130968586);
            owner.content.startAnimation(anim);
            owner.panel.setVisibility(View.VISIBLE);
        }
        else
        {
            Animation anim = null;
            anim = AnimationUtils.loadAnimation(owner.activity, 2130968585);
            owner.content.startAnimation(anim);
            owner.panel.setVisibility(View.INVISIBLE);
        }
    }
    
}
