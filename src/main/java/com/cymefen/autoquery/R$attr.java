/*
 * Holds identifiers for five attribute resources. Values span 0x7f010000 to 0x7f010004 but are
 * declared alphabetically, not in value order.
 */
package com.cymefen.autoquery;

public final class R$attr {
		public static final int adAnimationType=0x7f010004;
		public static final int adInterval=0x7f010002;
		public static final int appKey=0x7f010003;
		public static final int showAdFrame=0x7f010000;
		public static final int showCloseBtn=0x7f010001;
	}
