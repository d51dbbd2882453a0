/*
 * XML resource IDs (type byte 0x05), read as parsers through Resources.getXml.
 */
package com.brasanix.lib.android;

public final class R$xml {
    public static final int cordova=0x7f050000;
    public static final int plugins=0x7f050001;
}
