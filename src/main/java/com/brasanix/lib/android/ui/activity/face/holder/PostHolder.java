/*
 * Groups references to the child views of one post row: ten image slots, eight text slots, six
 * RelativeLayout sections, an info LinearLayout and two progress bars. It only stores and returns
 * what callers hand it, doing no lookup, inflation or checks. Every slot is null until its setter
 * runs, and a later set replaces the earlier view. Getters return the stored view instances, so
 * anything changed through them shows directly on the row.
 */
package com.brasanix.lib.android.ui.activity.face.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PostHolder {
    /**
     * Image slots; this class never assigns a drawable to any of them.
     */
    private ImageView avatarImage;

    private ImageView signImage;

    private ImageView vipImage;

    private ImageView genderImage;

    private ImageView badgeImage;

    private ImageView levelImage;

    private ImageView medalImage;

    private ImageView flagImage;

    private ImageView coverImage;

    private ImageView ribbonImage;

    /**
     * Text slots for name, date, status, tag, reply, like, share and view; the holder leaves their
     * text untouched.
     */
    private TextView nameText;

    private TextView dateText;

    private TextView statusText;

    private TextView tagText;

    private TextView replyText;

    private TextView likeText;

    private TextView shareText;

    private TextView viewText;

    /**
     * Section layouts typed as RelativeLayout; infoLayout below is the only LinearLayout slot.
     */
    private RelativeLayout topLayout;

    private RelativeLayout bodyLayout;

    private RelativeLayout bottomLayout;

    private RelativeLayout replyLayout;

    private RelativeLayout footerLayout;

    private RelativeLayout moreLayout;

    private LinearLayout infoLayout;

    /**
     * Two separate progress bars, loading and upload, each with its own setter and getter; the
     * holder keeps no link between them.
     */
    private ProgressBar loadingBar;

    private ProgressBar uploadBar;

    /**
     * Returns the stored avatar view, or null if setAvatarImage was never called.
     */
    public final ImageView getAvatarImage() {
        return avatarImage;
    }

    /**
     * Setters assign without a null check, so passing null empties the slot.
     */
    public final void setAvatarImage(ImageView avatarImage) {
        this.avatarImage = avatarImage;
    }

    public final void setInfoLayout(LinearLayout infoLayout) {
        this.infoLayout = infoLayout;
    }

    public final void setLoadingBar(ProgressBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    public final void setBodyLayout(RelativeLayout bodyLayout) {
        this.bodyLayout = bodyLayout;
    }

    public final void setNameText(TextView nameText) {
        this.nameText = nameText;
    }

    public final ImageView getCoverImage() {
        return coverImage;
    }

    public final void setCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public final void setUploadBar(ProgressBar uploadBar) {
        this.uploadBar = uploadBar;
    }

    public final void setTopLayout(RelativeLayout topLayout) {
        this.topLayout = topLayout;
    }

    public final void setDateText(TextView dateText) {
        this.dateText = dateText;
    }

    public final TextView getNameText() {
        return nameText;
    }

    public final void setSignImage(ImageView signImage) {
        this.signImage = signImage;
    }

    public final void setBottomLayout(RelativeLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public final void setReplyText(TextView replyText) {
        this.replyText = replyText;
    }

    public final TextView getDateText() {
        return dateText;
    }

    public final void setVipImage(ImageView vipImage) {
        this.vipImage = vipImage;
    }

    public final void setReplyLayout(RelativeLayout replyLayout) {
        this.replyLayout = replyLayout;
    }

    public final void setViewText(TextView viewText) {
        this.viewText = viewText;
    }

    public final TextView getReplyText() {
        return replyText;
    }

    public final void setGenderImage(ImageView genderImage) {
        this.genderImage = genderImage;
    }

    /**
     * Stores the given layout as the footer section, replacing any earlier one.
     */
    public final void setFooterLayout(RelativeLayout layout) {
        footerLayout = layout;
    }

    public final void setLikeText(TextView likeText) {
        this.likeText = likeText;
    }

    public final TextView getViewText() {
        return viewText;
    }

    public final void setBadgeImage(ImageView badgeImage) {
        this.badgeImage = badgeImage;
    }

    public final void setMoreLayout(RelativeLayout moreLayout) {
        this.moreLayout = moreLayout;
    }

    public final void setShareText(TextView shareText) {
        this.shareText = shareText;
    }

    public final TextView getLikeText() {
        return likeText;
    }

    public final void setLevelImage(ImageView levelImage) {
        this.levelImage = levelImage;
    }

    public final void setTagText(TextView tagText) {
        this.tagText = tagText;
    }

    public final TextView getShareText() {
        return shareText;
    }

    public final void setMedalImage(ImageView medalImage) {
        this.medalImage = medalImage;
    }

    public final void setStatusText(TextView statusText) {
        this.statusText = statusText;
    }

    public final TextView getTagText() {
        return tagText;
    }

    public final void setFlagImage(ImageView flagImage) {
        this.flagImage = flagImage;
    }

    public final RelativeLayout getBodyLayout() {
        return bodyLayout;
    }

    public final void setRibbonImage(ImageView ribbonImage) {
        this.ribbonImage = ribbonImage;
    }

    public final RelativeLayout getTopLayout() {
        return topLayout;
    }

    public final RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    public final RelativeLayout getReplyLayout() {
        return replyLayout;
    }

    /**
     * Reads back the footer stored by setFooterLayout, or null before that call.
     */
    public final RelativeLayout getFooterLayout() {
        return footerLayout;
    }

    public final ImageView getBadgeImage() {
        return badgeImage;
    }

    public final ImageView getLevelImage() {
        return levelImage;
    }

    public final ImageView getMedalImage() {
        return medalImage;
    }

    /**
     * Returns the loading bar for the caller to show, hide or update; this holder never changes
     * it.
     */
    public final ProgressBar getLoadingBar() {
        return loadingBar;
    }

    public final ProgressBar getUploadBar() {
        return uploadBar;
    }

    public final ImageView getFlagImage() {
        return flagImage;
    }

    public final TextView getStatusText() {
        return statusText;
    }

    /**
     * Returns the more section; like every view reached through these getters, it belongs to the
     * Android view tree and should be changed on the main thread.
     */
    public final RelativeLayout getMoreLayout() {
        return moreLayout;
    }
}
