/*
 * Callback with a single no-argument hook, onFailure, for reporting a failure.
 */
package com.brasanix.lib.android.ui.callback;

public abstract interface FailureCallback
{
  public abstract void onFailure();
}
