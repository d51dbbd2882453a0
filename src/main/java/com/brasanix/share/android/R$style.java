/*
 * Style resource IDs as int constants. The two mc_share_ styles take the lowest values, 2131296256
 * and 2131296257, and the four mc_lib_ styles take 2131296258 to 2131296261.
 */
package com.brasanix.share.android;

public final class R$style {
    public static final int mc_lib_dialog = 2131296258;
    public static final int mc_lib_hall_status_listview = 2131296261;
    public static final int mc_lib_listview = 2131296259;
    public static final int mc_lib_listview_black_sep = 2131296260;
    public static final int mc_share_dialog = 2131296256;
    public static final int mc_share_listview = 2131296257;

    public R$style() {
    }
}
