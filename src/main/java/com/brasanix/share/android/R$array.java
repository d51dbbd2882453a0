/*
 * Holds the int ID 0x7f0a0000 for the single array query_mode.
 */
package com.brasanix.share.android;

public final class R$array {
    public static final int query_mode = 0x7f0a0000;
}
