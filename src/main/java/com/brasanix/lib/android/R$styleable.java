/*
 * The int array holds the attribute IDs of one custom view and is passed to
 * obtainStyledAttributes; each int constant is a position in that array for the TypedArray
 * getters, so appKey = 3 reads the entry 0x7f010003.
 */
package com.brasanix.lib.android;

public final class R$styleable {
    public static final int com_huawei_juad_android_JuAdView_adAnimationType=4;
    public static final int com_huawei_juad_android_JuAdView_adInterval=2;
    public static final int com_huawei_juad_android_JuAdView_appKey=3;
    public static final int com_huawei_juad_android_JuAdView_showAdFrame=0;
    public static final int com_huawei_juad_android_JuAdView_showCloseBtn=1;
    public static final int[] com_huawei_juad_android_JuAdView=new int[]{
        0x7f010000,
        0x7f010001,
        0x7f010002,
        0x7f010003,
        0x7f010004
    };
}
