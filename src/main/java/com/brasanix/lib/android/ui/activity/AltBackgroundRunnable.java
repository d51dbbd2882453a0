package com.brasanix.lib.android.ui.activity;

/**
 * Mirror of BackgroundSwitchRunnable, with the two resources exchanged between the views.
 */
final class AltBackgroundRunnable implements Runnable {
    public final void run() {
        parent.activity.titleText4.setBackgroundResource(0x7f020013);
        parent.activity.subtitleText2.setBackgroundResource(0x7f020136);
    }

    AltBackgroundRunnable(AltBackgroundClickListener altbackgroundclicklistener) {
        parent = altbackgroundclicklistener;
    }

    final AltBackgroundClickListener parent;
}
