/*
 * Makes tab one the selected quick response tab. Selection is marked by the tag
 * "quickRespCurrentTab"; clicking a tab that already holds it does nothing, otherwise tabs two and
 * three get the normal background and lose their tags before postTab1Update runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class QuickRespTab1ClickListener implements View.OnClickListener {

    final MCLibChatRoomActivity activity;

    QuickRespTab1ClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.tabOne.getTag() == null) {
            this.activity.tabTwo.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabThree.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabOne.setTag("quickRespCurrentTab");
            this.activity.tabTwo.setTag((Object) null);
            this.activity.tabThree.setTag((Object) null);
            MCLibChatRoomActivity.postTab1Update(this.activity);
        }

    }
}
