package com.brasanix.lib.android.ui.activity;

/**
 * Gives the two title views swapped background resources; AltBackgroundRunnable uses the opposite
 * pair.
 */
final class BackgroundSwitchRunnable implements Runnable {
    public final void run() {
        parent.activity.titleText4.setBackgroundResource(0x7f020136);
        parent.activity.subtitleText2.setBackgroundResource(0x7f020013);
    }

    BackgroundSwitchRunnable(BackgroundSwitchClickListener backgroundswitchclicklistener) {
        parent = backgroundswitchclicklistener;
    }

    final BackgroundSwitchClickListener parent;
}
