/*
 * Computes the external storage root and the app's folder beneath it, /jmapp/appwall, once when
 * the class first loads.
 */
package com.lanroren.ad.util;

import android.os.Environment;

public final class StoragePaths
{
    public static final String externalStorageDir;
    public static final String appCacheDir;

    static 
    {
        externalStorageDir = Environment.getExternalStorageDirectory().toString();
        appCacheDir = externalStorageDir + "/jmapp/appwall";
    }
}
