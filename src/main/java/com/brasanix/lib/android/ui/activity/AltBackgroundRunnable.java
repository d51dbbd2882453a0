/*
 * Runs on the UI handler to mark the alternate tab: titleText4 gets the blank drawable and
 * subtitleText2 gets the submenu background, the reverse of BackgroundSwitchRunnable.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;

final class AltBackgroundRunnable implements Runnable {
    public final void run() {
        parent.activity.titleText4.setBackgroundResource(R.drawable.mc_lib_blank);
        parent.activity.subtitleText2.setBackgroundResource(R.drawable.mc_lib_submenu_bg);
    }

    AltBackgroundRunnable(AltBackgroundClickListener altbackgroundclicklistener) {
        parent = altbackgroundclicklistener;
    }

    final AltBackgroundClickListener parent;
}
