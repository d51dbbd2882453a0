/*
 * Callback notified with an integer state and a boolean flag.
 */
package com.brasanix.lib.android.ui.callback;

public abstract interface StateListener
{
  public abstract void onStateChanged(int state, boolean flag);
}
