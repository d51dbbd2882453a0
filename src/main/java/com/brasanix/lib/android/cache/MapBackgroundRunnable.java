/*
 * Sets a view's background to the Integer resource id stored under a key. The lookup happens when
 * run, not when posted, so unboxing throws if the key is unmapped by then.
 */
package com.brasanix.lib.android.cache;

import android.view.View;

import java.util.HashMap;

final class MapBackgroundRunnable
  implements Runnable
{
  private final View view;
  private final HashMap cache;
  private final String key;

  MapBackgroundRunnable(View paramView, HashMap paramHashMap, String paramString)
  {
    this.view = paramView;
    this.cache = paramHashMap;
    this.key = paramString;
  }

  public final void run()
  {
    this.view.setBackgroundResource(((Integer)this.cache.get(this.key)).intValue());
  }
}
