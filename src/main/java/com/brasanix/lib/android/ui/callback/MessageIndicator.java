/*
 * Contract for updating a message indicator; every method takes a Handler, which ReplyIndicator
 * uses to post each view change as a Runnable.
 */
package com.brasanix.lib.android.ui.callback;

import android.os.Handler;

public interface MessageIndicator
{
  public abstract void showMsgCount(int count, Handler handler);

  public abstract void showReplyIndicator(Handler handler);

  public abstract void showSysMsgCount(int count, Handler handler);

  public abstract void hideCount(Handler handler);

  public abstract void showCount(Handler handler);

  public abstract void animateIcon(Handler handler);
}
