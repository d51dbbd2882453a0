/*
 * Stores references to the child views of one download-list row, in ImageView, TextView and
 * RelativeLayout slots that each have a setter and, for most, a matching getter. It does no view
 * lookup, inflation or checking of its own. Every slot starts null and holds exactly the object
 * last passed to its setter, so a caller has to fill the slots it needs before reading them. The
 * getters hand back the same view instances, so changes made through them reach the row directly.
 */
package com.brasanix.lib.android.ui.activity.face.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DownloadItemHolder {

    /**
     * Image slots; this class never sets a drawable on any of them, and a getter called before its
     * setter returns null.
     */
    private ImageView iconImage;

    private ImageView thumbImage;

    private ImageView coverImage;

    private ImageView playImage;

    private ImageView deleteImage;

    private ImageView stateImage;

    /**
     * Text slots such as title, size, speed, percent and progress; the holder never formats or
     * writes their text.
     */
    private TextView titleText;

    private TextView authorText;

    private TextView sourceText;

    private TextView tipText;

    private TextView labelText;

    private TextView sizeText;

    private TextView countText;

    private TextView timeText;

    private TextView percentText;

    private TextView etaText;

    private TextView speedText;

    private TextView progressText;

    private TextView hintText;

    private TextView errorText;

    /**
     * Layout slots are typed as RelativeLayout, so only that class or its subclasses can be stored
     * in them.
     */
    private RelativeLayout rootLayout;

    private RelativeLayout menuLayout;

    private RelativeLayout contentLayout;

    private RelativeLayout actionLayout;

    private RelativeLayout extraLayout;

    private RelativeLayout footerLayout;

    /**
     * Returns the stored view itself rather than a copy, so text set through it shows on the row
     * at once.
     */
    public final TextView getTitleText() {
        return titleText;
    }

    /**
     * Setters overwrite their slot without a null check, so passing null clears it.
     */
    public final void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }

    public final void setRootLayout(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public final void setTitleText(TextView titleText) {
        this.titleText = titleText;
    }

    public final TextView getAuthorText() {
        return authorText;
    }

    public final void setCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public final void setContentLayout(RelativeLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public final void setAuthorText(TextView authorText) {
        this.authorText = authorText;
    }

    public final TextView getSourceText() {
        return sourceText;
    }

    public final void setPlayImage(ImageView playImage) {
        this.playImage = playImage;
    }

    public final void setFooterLayout(RelativeLayout footerLayout) {
        this.footerLayout = footerLayout;
    }

    public final void setSourceText(TextView sourceText) {
        this.sourceText = sourceText;
    }

    public final TextView getSizeText() {
        return sizeText;
    }

    public final void setDeleteImage(ImageView deleteImage) {
        this.deleteImage = deleteImage;
    }

    public final void setMenuLayout(RelativeLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    public final void setSizeText(TextView sizeText) {
        this.sizeText = sizeText;
    }

    public final ImageView getIconImage() {
        return iconImage;
    }

    public final void setThumbImage(ImageView thumbImage) {
        this.thumbImage = thumbImage;
    }

    public final void setActionLayout(RelativeLayout actionLayout) {
        this.actionLayout = actionLayout;
    }

    /**
     * Each setter touches only its own field; no slot is derived from or kept in step with
     * another, such as percentText with progressText.
     */
    public final void setProgressText(TextView progressText) {
        this.progressText = progressText;
    }

    public final TextView getProgressText() {
        return progressText;
    }

    public final void setStateImage(ImageView stateImage) {
        this.stateImage = stateImage;
    }

    public final void setExtraLayout(RelativeLayout extraLayout) {
        this.extraLayout = extraLayout;
    }

    public final void setSpeedText(TextView speedText) {
        this.speedText = speedText;
    }

    public final TextView getSpeedText() {
        return speedText;
    }

    public final void setEtaText(TextView etaText) {
        this.etaText = etaText;
    }

    public final TextView getEtaText() {
        return etaText;
    }

    public final void setPercentText(TextView percentText) {
        this.percentText = percentText;
    }

    public final TextView getPercentText() {
        return percentText;
    }

    public final void setHintText(TextView hintText) {
        this.hintText = hintText;
    }

    /**
     * Gives the row's root layout, or null until setRootLayout has been called.
     */
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public final void setCountText(TextView countText) {
        this.countText = countText;
    }

    public final TextView getHintText() {
        return hintText;
    }

    public final void setTimeText(TextView timeText) {
        this.timeText = timeText;
    }

    public final RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public final void setErrorText(TextView errorText) {
        this.errorText = errorText;
    }

    public final ImageView getCoverImage() {
        return coverImage;
    }

    public final void setLabelText(TextView labelText) {
        this.labelText = labelText;
    }

    public final TextView getCountText() {
        return countText;
    }

    public final void setTipText(TextView tipText) {
        this.tipText = tipText;
    }

    public final RelativeLayout getMenuLayout() {
        return menuLayout;
    }

    public final RelativeLayout getActionLayout() {
        return actionLayout;
    }

    public final ImageView getThumbImage() {
        return thumbImage;
    }

    public final TextView getLabelText() {
        return labelText;
    }

    public final ImageView getStateImage() {
        return stateImage;
    }

    public final TextView getTipText() {
        return tipText;
    }

    /**
     * Views reached through these getters belong to the Android view tree and, under its rules,
     * should be changed only on the main thread.
     */
    public final RelativeLayout getExtraLayout() {
        return extraLayout;
    }

}
