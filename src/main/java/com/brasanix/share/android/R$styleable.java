/*
 * An attribute ID array for one custom view, plus int indexes into it. Each index selects one
 * array element, so the adInterval index 2 picks 2130771970.
 */
package com.brasanix.share.android;

public final class R$styleable {
    public static final int com_huawei_juad_android_JuAdView_adAnimationType = 4;
    public static final int com_huawei_juad_android_JuAdView_adInterval = 2;
    public static final int com_huawei_juad_android_JuAdView_appKey = 3;
    public static final int com_huawei_juad_android_JuAdView_showAdFrame = 0;
    public static final int com_huawei_juad_android_JuAdView_showCloseBtn = 1;
    public static final int[] com_huawei_juad_android_JuAdView = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972};

    public R$styleable() {
    }
}
