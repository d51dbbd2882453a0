/*
 * Integer IDs for the two XML resources, numbered 0 and 1.
 */
package com.cymefen.autoquery;

public final class R$xml {
    public static final int cordova=0x7f050000;
    public static final int plugins=0x7f050001;
}
