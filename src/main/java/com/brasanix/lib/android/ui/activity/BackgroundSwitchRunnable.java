/*
 * Marks the first tab by giving titleText4 the submenu background and subtitleText2 the blank
 * drawable, undoing what AltBackgroundRunnable sets; it reaches the views through the listener's
 * activity.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;

final class BackgroundSwitchRunnable implements Runnable {
    public final void run() {
        parent.activity.titleText4.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
        parent.activity.subtitleText2.setBackgroundResource(R.drawable.mc_lib_blank);
    }

    BackgroundSwitchRunnable(BackgroundSwitchClickListener backgroundswitchclicklistener) {
        parent = backgroundswitchclicklistener;
    }

    final BackgroundSwitchClickListener parent;
}
