/*
 * Assigns int IDs to colors in two parallel groups of twelve, mc_lib_ and mc_share_, in which each
 * name suffix appears once per group.
 */
package com.brasanix.share.android;

/**
 * The mc_share_ colors take 0x7f070000 to 0x7f07000b and the mc_lib_ colors take 0x7f07000c to
 * 0x7f070017, so no two IDs collide.
 */
public final class R$color {
    public static final int mc_lib_black = 0x7f070012;
    public static final int mc_lib_community_bg = 0x7f070017;
    /**
     * Each mc_lib_ ID equals its mc_share_ twin plus 12: mc_share_grey_3 is 0x7f070000, so this is
     * 0x7f07000c.
     */
    public static final int mc_lib_grey_3 = 0x7f07000c;
    public static final int mc_lib_grey_3c = 0x7f070010;
    public static final int mc_lib_grey_6 = 0x7f07000d;
    public static final int mc_lib_grey_9 = 0x7f07000e;
    public static final int mc_lib_grey_c = 0x7f07000f;
    public static final int mc_lib_red = 0x7f070013;
    public static final int mc_lib_refresh_list = 0x7f070016;
    public static final int mc_lib_status_highlight = 0x7f070015;
    public static final int mc_lib_status_refer_bg = 0x7f070014;
    public static final int mc_lib_white = 0x7f070011;
    public static final int mc_share_black = 0x7f070006;
    public static final int mc_share_community_bg = 0x7f07000b;
    public static final int mc_share_grey_3 = 0x7f070000;
    public static final int mc_share_grey_3c = 0x7f070004;
    public static final int mc_share_grey_6 = 0x7f070001;
    public static final int mc_share_grey_9 = 0x7f070002;
    public static final int mc_share_grey_c = 0x7f070003;
    public static final int mc_share_red = 0x7f070007;
    public static final int mc_share_refresh_list = 0x7f07000a;
    public static final int mc_share_status_highlight = 0x7f070009;
    public static final int mc_share_status_refer_bg = 0x7f070008;
    public static final int mc_share_white = 0x7f070005;
}
