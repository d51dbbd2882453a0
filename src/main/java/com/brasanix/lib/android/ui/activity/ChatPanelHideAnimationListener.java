/*
 * Waits for a hide animation to finish, then posts a HideViewRunnable to the activity's handler so
 * panelOne is hidden only after the animation ends; start and repeat events do nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

final class ChatPanelHideAnimationListener implements Animation.AnimationListener {
    final MCLibChatRoomActivity activity;

    ChatPanelHideAnimationListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation) {
        this.activity.handler.post(new HideViewRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
