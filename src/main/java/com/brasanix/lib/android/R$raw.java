/*
 * Raw resource IDs (type byte 0x06), opened as byte streams through Resources.openRawResource.
 */
package com.brasanix.lib.android;

public final class R$raw {
    public static final int mc_lib_msg=0x7f060000;
    public static final int wqappsetting=0x7f060001;
}
