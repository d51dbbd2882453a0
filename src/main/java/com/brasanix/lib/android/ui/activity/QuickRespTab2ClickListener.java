/*
 * Makes tab two the selected quick response tab. Selection is marked by the tag
 * "quickRespCurrentTab"; clicking a tab that already holds it does nothing, otherwise tabs one and
 * three get the normal background and lose their tags before postTab2Update runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class QuickRespTab2ClickListener implements View.OnClickListener {

    final MCLibChatRoomActivity activity;

    QuickRespTab2ClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.tabTwo.getTag() == null) {
            this.activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabThree.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabTwo.setTag("quickRespCurrentTab");
            this.activity.tabOne.setTag((Object) null);
            this.activity.tabThree.setTag((Object) null);
            MCLibChatRoomActivity.postTab2Update(this.activity);
        }

    }
}
