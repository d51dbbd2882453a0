/*
 * Integer IDs for the six style resources.
 */
package com.cymefen.autoquery;

public final class R$style {
    /**
     * These IDs are not in name order: the mc_share_ styles hold indices 0 and 1, and the mc_lib_
     * ones hold 2 through 5.
     */
    public static final int mc_lib_dialog=0x7f090002;
    public static final int mc_lib_hall_status_listview=0x7f090005;
    public static final int mc_lib_listview=0x7f090003;
    public static final int mc_lib_listview_black_sep=0x7f090004;
    public static final int mc_share_dialog=0x7f090000;
    public static final int mc_share_listview=0x7f090001;
}
