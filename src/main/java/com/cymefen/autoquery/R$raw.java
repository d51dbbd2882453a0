/*
 * Integer IDs for the two raw resources, numbered 0 and 1.
 */
package com.cymefen.autoquery;

public final class R$raw {
    public static final int mc_lib_msg=0x7f060000;
    public static final int wqappsetting=0x7f060001;
}
