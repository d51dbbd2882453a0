/*
 * Writes Android error and verbose logs only while the static enabled flag is true (it is off by
 * default), and ignores any exception the logging throws.
 */
package com.tencent.mobwin.image;

import android.util.Log;

public final class DebugLog
{
  public static boolean enabled = false;

  public static void logError(String tag, String msg)
  {
    try
    {
      if (enabled)
        Log.e(tag, msg);
      return;
    }
    catch (Exception e)
    {
    }
  }

  public static void logVerbose(String tag, String msg)
  {
    try
    {
      if (enabled)
        Log.v(tag, msg);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
