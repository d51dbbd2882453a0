/*
 * Single-method callback, refresh, with no arguments and no result.
 */
package com.brasanix.lib.android.ui.callback;

public abstract interface Refreshable
{
  public abstract void refresh();
}
