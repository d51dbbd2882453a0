/*
 * Single-method callback that receives the text content to publish.
 */
package com.brasanix.lib.android.ui.callback;

public abstract interface PublishCallback
{
  public abstract void publish(String content);
}
