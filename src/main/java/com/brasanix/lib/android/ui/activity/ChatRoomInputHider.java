/*
 * Runnable that closes the soft keyboard and opens the first panel. It hides input for inputEdit's
 * window and shows panelOne with a 200 ms grow animation. It marks tabOne as current and the other
 * two tabs as normal, then calls postTab1Update.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import com.brasanix.lib.android.R;

final class ChatRoomInputHider
   implements Runnable
{

    ChatRoomInputHider(MCLibChatRoomActivity mclibchatroomactivity)
    {
        activity = mclibchatroomactivity;
       
    }

    public final void run()
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        // The panel must be visible before its animation starts.
        activity.panelOne.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.mc_lib_grow_from_middle);
        // setDuration overrides whatever duration the animation resource defines.
        animation.setDuration(200L);
        activity.panelOne.startAnimation(animation);
        activity.tabOne.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_h);
        activity.tabTwo.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
        activity.tabThree.setBackgroundResource(R.drawable.mc_lib_popup_box_botton1_n);
        // Only the selected tab carries this tag; the others are set to null, so exactly one tab
        // holds it afterwards.
        activity.tabOne.setTag("quickRespCurrentTab");
        activity.tabTwo.setTag(null);
        activity.tabThree.setTag(null);
        MCLibChatRoomActivity.postTab1Update(activity);
    }

    final MCLibChatRoomActivity activity;
}
