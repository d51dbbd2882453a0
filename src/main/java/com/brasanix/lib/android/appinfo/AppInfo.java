/*
 * Returns the calling application's label, read from its ApplicationInfo through the
 * PackageManager and converted to a string.
 */
package com.brasanix.lib.android.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppInfo
{
    
    public static String getAppName(Context context)
    {
        
        String name = null;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        name = ai.loadLabel(pm).toString();
        
        return name;
    }
    
}
