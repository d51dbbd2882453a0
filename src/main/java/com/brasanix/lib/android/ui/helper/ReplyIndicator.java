/*
 * Implements MessageIndicator for an MCLibUIBaseActivity by posting one small Runnable per request
 * to the given Handler, so each view change runs on that handler's thread. The view fields are
 * shared with those Runnables, which re-read titleView, menuIcon and fifthTab from the activity
 * each time and write them back here.
 */
package com.brasanix.lib.android.ui.helper;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity;
import com.brasanix.lib.android.ui.callback.MessageIndicator;

public final class ReplyIndicator
  implements MessageIndicator
{
  ImageView iconView;
  ImageView badgeView;
  TextView countView;
  MCLibUIBaseActivity activity;

  public ReplyIndicator(MCLibUIBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void showMsgCount(int count, Handler handler) {
    handler.post(new MsgCountUpdate(this, count));
  }

  @Override
  public final void showReplyIndicator(Handler handler) {
    handler.post(new HasReplyUpdate(this));
  }

  @Override
  public final void showSysMsgCount(int count, Handler handler) {
    handler.post(new SysMsgCountUpdate(this, count));
  }

  @Override
  public final void hideCount(Handler handler) {
    handler.post(new HideCountUpdate(this));
  }

  @Override
  public final void showCount(Handler handler) {
    handler.post(new ShowCountUpdate(this));
  }

  @Override
  public final void animateIcon(Handler handler) {
    this.countView = this.activity.titleView;
    this.iconView = this.activity.menuIcon;
    // Unlike the other methods, this one checks the views before posting; the animation is skipped
    // if either view is missing.
    if ((this.countView != null) && (this.iconView != null))
      handler.post(new TypeIconAnimation(this, handler));
  }
}
