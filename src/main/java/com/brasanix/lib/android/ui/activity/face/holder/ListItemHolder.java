/*
 * Keeps references to the parts of one list row: avatar and thumbnail images, title, subtitle,
 * time and count text, a content RelativeLayout, an action LinearLayout and a ProgressBar. Each
 * slot has its own setter and getter, starts null and changes only through its setter. The holder
 * performs no lookup or validation.
 */
package com.brasanix.lib.android.ui.activity.face.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemHolder {
    private ImageView avatar;

    private ImageView thumbnail;

    private TextView titleView;

    private TextView subtitleView;

    private TextView timeView;

    private TextView countView;

    private RelativeLayout contentLayout;

    /**
     * The action area is typed as a LinearLayout, unlike the RelativeLayout content slot, so a
     * view of the other layout class cannot be stored here.
     */
    private LinearLayout actionLayout;

    /**
     * The progress bar is held as given; the holder never sets its progress or visibility.
     */
    private ProgressBar progressBar;

    public final ImageView getAvatar() {
        return avatar;
    }

    /**
     * Assigns without a null check, so passing null empties the slot.
     */
    public final void setAvatar(ImageView avatar) {
        this.avatar = avatar;
    }

    public final void setActionLayout(LinearLayout actionLayout) {
        this.actionLayout = actionLayout;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void setContentLayout(RelativeLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public final void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public final ImageView getThumbnail() {
        return thumbnail;
    }

    public final void setThumbnail(ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setSubtitleView(TextView subtitleView) {
        this.subtitleView = subtitleView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final void setTimeView(TextView timeView) {
        this.timeView = timeView;
    }

    public final TextView getSubtitleView() {
        return subtitleView;
    }

    public final void setCountView(TextView countView) {
        this.countView = countView;
    }

    public final TextView getTimeView() {
        return timeView;
    }

    public final TextView getCountView() {
        return countView;
    }

    public final LinearLayout getActionLayout() {
        return actionLayout;
    }

    public final RelativeLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Returns null until setProgressBar has been called, so callers must check or fill the slot
     * first.
     */
    public final ProgressBar getProgressBar() {
        return progressBar;
    }
}
