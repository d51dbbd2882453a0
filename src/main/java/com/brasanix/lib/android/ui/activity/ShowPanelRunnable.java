/*
 * Opens the publish screen's emoticon panel: hides the soft keyboard, shows panelLayout with a
 * grow animation, then fills the emoticon grid.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import com.brasanix.lib.android.R;

final class ShowPanelRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;

    ShowPanelRunnable(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden
        // using contentEdit's window token.
        InputMethodManager inputmethodmanager = (InputMethodManager)owner.getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(owner.contentEdit.getWindowToken(), 0);
        owner.panelLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(owner, R.anim.mc_lib_grow_from_middle);
        // The loaded animation's duration is overridden to 200 ms.
        animation.setDuration(200L);
        owner.panelLayout.startAnimation(animation);
        // The grid is filled in a later handler message, after the panel is visible.
        owner.handler.post(new EmotionGridRunnable(owner));
    }
}
