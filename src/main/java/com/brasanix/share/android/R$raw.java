/*
 * Two raw resource IDs, 2131099648 and 2131099649, as compile-time int constants.
 */
package com.brasanix.share.android;

public final class R$raw {
    public static final int mc_lib_msg = 2131099648;
    public static final int wqappsetting = 2131099649;

    public R$raw() {
    }
}
