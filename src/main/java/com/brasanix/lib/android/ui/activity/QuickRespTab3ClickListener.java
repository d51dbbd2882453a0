/*
 * Makes tab three the selected quick response tab. Selection is marked by the tag
 * "quickRespCurrentTab"; clicking a tab that already holds it does nothing, otherwise tabs one and
 * two get the normal background and lose their tags before postTab3Update runs.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import com.brasanix.lib.android.R;

final class QuickRespTab3ClickListener implements View.OnClickListener {

    final MCLibChatRoomActivity activity;

    QuickRespTab3ClickListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.tabThree.getTag() == null) {
            this.activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabTwo.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
            this.activity.tabThree.setTag("quickRespCurrentTab");
            this.activity.tabOne.setTag((Object) null);
            this.activity.tabTwo.setTag((Object) null);
            MCLibChatRoomActivity.postTab3Update(this.activity);
        }

    }
}
