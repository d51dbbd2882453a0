/*
 * Single-method hook, start; GuideStartTask and StatusIconLoader implement it.
 */
package com.brasanix.lib.android.ui.callback;

public abstract interface Startable
{
  public abstract void start();
}
