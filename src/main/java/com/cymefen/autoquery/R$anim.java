/*
 * Holds integer identifiers for animation resources, which other code passes to Android resource
 * lookups. The names fall into two groups, mc_lib and mc_share.
 */
package com.cymefen.autoquery;

public final class R$anim {
		/**
		 * Values run consecutively from 0x7f040000 to 0x7f04000c in declaration order, so all
		 * thirteen constants are distinct.
		 */
		public static final int mc_lib_grow_from_middle=0x7f040000;
		public static final int mc_lib_grow_from_right_bottom=0x7f040001;
		public static final int mc_lib_grow_to_middle=0x7f040002;
		public static final int mc_lib_hall_status_type_close=0x7f040003;
		public static final int mc_lib_hall_status_type_show=0x7f040004;
		public static final int mc_lib_heart_beat=0x7f040005;
		public static final int mc_lib_shrink_to_middle=0x7f040006;
		public static final int mc_lib_shrink_to_right_bottom=0x7f040007;
		public static final int mc_lib_sys_msg_box_show=0x7f040008;
		public static final int mc_lib_user_bundle_close=0x7f040009;
		public static final int mc_lib_user_bundle_show=0x7f04000a;
		public static final int mc_share_grow_from_middle=0x7f04000b;
		public static final int mc_share_shrink_to_middle=0x7f04000c;
	}
