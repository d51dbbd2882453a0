/*
 * Style resource IDs (type byte 0x09), which are applied as themes or passed when building dialogs
 * and views; the mc_share_ styles take indices 0–1 and the mc_lib_ styles 2–5.
 */
package com.brasanix.lib.android;

public final class R$style {
    public static final int mc_lib_dialog=0x7f090002;
    public static final int mc_lib_hall_status_listview=0x7f090005;
    public static final int mc_lib_listview=0x7f090003;
    public static final int mc_lib_listview_black_sep=0x7f090004;
    public static final int mc_share_dialog=0x7f090000;
    public static final int mc_share_listview=0x7f090001;
}
