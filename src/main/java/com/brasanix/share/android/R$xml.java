/*
 * Two XML resource IDs, 2131034112 and 2131034113, as int constants.
 */
package com.brasanix.share.android;

public final class R$xml {
    public static final int cordova = 2131034112;
    public static final int plugins = 2131034113;

    public R$xml() {
    }
}
