/*
 * Holds the integer identifier of the query_mode array resource, used for resource lookups.
 */
package com.cymefen.autoquery;

public final class R$array {
		public static final int query_mode=0x7f0a0000;
	}
