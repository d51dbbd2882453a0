/*
 * Assigns int IDs to five attributes; the values don't follow declaration order, since showAdFrame
 * gets 0x7f010000.
 */
package com.brasanix.share.android;

public final class R$attr {
    public static final int adAnimationType = 0x7f010004;
    public static final int adInterval = 0x7f010002;
    public static final int appKey = 0x7f010003;
    public static final int showAdFrame = 0x7f010000;
    public static final int showCloseBtn = 0x7f010001;
}
