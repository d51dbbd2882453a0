/*
 * Holds an array of attribute IDs plus index constants that pick entries out of that array.
 */
package com.cymefen.autoquery;

public final class R$styleable {
    public static final int[] com_huawei_juad_android_JuAdView={0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004};
    /**
     * Each index points into the array: 4 selects 0x7f010004, while showAdFrame at 0 selects
     * 0x7f010000.
     */
    public static final int com_huawei_juad_android_JuAdView_adAnimationType=4;
    public static final int com_huawei_juad_android_JuAdView_adInterval=2;
    public static final int com_huawei_juad_android_JuAdView_appKey=3;
    public static final int com_huawei_juad_android_JuAdView_showAdFrame=0;
    public static final int com_huawei_juad_android_JuAdView_showCloseBtn=1;
}
