/*
 * Holds integer identifiers for twenty-four color resources in two parallel sets of twelve, mc_lib
 * and mc_share, with matching suffixes such as grey_3 or white. Declarations are alphabetical, so
 * values are not in numeric order.
 */
package com.cymefen.autoquery;

public final class R$color {
		/**
		 * The mc_lib set occupies 0x7f07000c through 0x7f070017, directly after the mc_share set,
		 * so no two constants collide.
		 */
		public static final int mc_lib_black=0x7f070012;
		public static final int mc_lib_community_bg=0x7f070017;
		public static final int mc_lib_grey_3=0x7f07000c;
		public static final int mc_lib_grey_3c=0x7f070010;
		public static final int mc_lib_grey_6=0x7f07000d;
		public static final int mc_lib_grey_9=0x7f07000e;
		public static final int mc_lib_grey_c=0x7f07000f;
		public static final int mc_lib_red=0x7f070013;
		public static final int mc_lib_refresh_list=0x7f070016;
		public static final int mc_lib_status_highlight=0x7f070015;
		public static final int mc_lib_status_refer_bg=0x7f070014;
		public static final int mc_lib_white=0x7f070011;
		/**
		 * The mc_share set occupies 0x7f070000 through 0x7f07000b. Each mc_lib value is its
		 * mc_share counterpart plus twelve; for example, grey_3 is 0x7f070000 here and 0x7f07000c
		 * in mc_lib.
		 */
		public static final int mc_share_black=0x7f070006;
		public static final int mc_share_community_bg=0x7f07000b;
		public static final int mc_share_grey_3=0x7f070000;
		public static final int mc_share_grey_3c=0x7f070004;
		public static final int mc_share_grey_6=0x7f070001;
		public static final int mc_share_grey_9=0x7f070002;
		public static final int mc_share_grey_c=0x7f070003;
		public static final int mc_share_red=0x7f070007;
		public static final int mc_share_refresh_list=0x7f07000a;
		public static final int mc_share_status_highlight=0x7f070009;
		public static final int mc_share_status_refer_bg=0x7f070008;
		public static final int mc_share_white=0x7f070005;
	}
