/*
 * Completes an avatar click once the grow animation ends: it shows the second panel, loads the
 * forum's cover, and stores the forum on the right button. The cover is loaded through a
 * CoverLoader with the flag set to true, plus a DelayedCallback for later reloads. The
 * owner.owner.owner chain leads from ItemAnimateRunnable through ItemClickListener to the
 * UserAvatarAdapter, whose activity and handler are used.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.model.Forum;
import com.brasanix.lib.android.ui.activity.image.cover.CoverLoader;

final class ItemAnimationEndListener implements Animation.AnimationListener {
    final ItemAnimateRunnable owner;
    private final Forum       item;

    ItemAnimationEndListener(final ItemAnimateRunnable owner, final Forum item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onAnimationEnd(final Animation arg0) {
        owner.owner.owner.activity.panelTwo.setVisibility(View.VISIBLE);
        final CoverLoader coverLoader = new CoverLoader(owner.owner.owner.activity, 
                owner.owner.owner.activity.leftPanelView, owner.owner.owner.activity.panelThree, true, owner.owner.owner.handler);
        coverLoader.loadCover(item, new DelayedCallback(owner.owner.owner, item));
        // The tag holds the selected Forum, so code handling the right button can get it with
        // getTag.
        owner.owner.owner.activity.rightButton.setTag(item);
    }

    /**
     * Only the end event matters here; the repeat and start events are deliberately empty.
     */
    @Override
    public final void onAnimationRepeat(final Animation arg0) {
    }

    @Override
    public final void onAnimationStart(final Animation arg0) {
    }
}
