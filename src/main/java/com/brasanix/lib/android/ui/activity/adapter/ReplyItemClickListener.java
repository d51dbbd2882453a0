/*
 * Handles a tap on a whole post row, choosing by the post's rank. Rank 18 opens a
 * DownloadInfoDialog, and ranks 12, 16 and 17 open the author's home screen. In a community bundle
 * screen with status type 1, the replies screen opens. Every other tap toggles the row's action
 * box: it is hidden through the adapter's handler, or faded in through ShowProgressRunnable.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.MCLibStatusRepliesActivity;
import com.brasanix.lib.android.ui.activity.MCLibUserHomeActivity;
import com.brasanix.lib.android.ui.activity.face.holder.PostHolder;
import com.brasanix.lib.android.ui.dialog.DownloadInfoDialog;

final class ReplyItemClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;
  private final Post item;
  private final PostHolder holder;

  ReplyItemClickListener(ReplyListAdapter adapter, Post item, PostHolder holder)
  {
    this.adapter = adapter; this.item = item; this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.item.getRank() == 18)
    {
      // The post's priority value and the adapter's shared handler go to the dialog.
      new DownloadInfoDialog(this.adapter.activity, this.item.getPriority(), this.adapter.handler).show();
    }
    else if ((this.item.getRank() == 12) || (this.item.getRank() == 17) || (this.item.getRank() == 16)) {
      Intent intent = new Intent(this.adapter.activity, MCLibUserHomeActivity.class);
      // For these ranks the priority value serves as the user id extra.
      intent.putExtra("userId", this.item.getPriority());
      this.adapter.activity.startActivity(intent);
    }
    else
    {
      if ((this.adapter.activity instanceof MCLibCommunityBundleActivity)) {
        if (((MCLibCommunityBundleActivity)this.adapter.activity).getStatusType().intValue() == 1) {
          Intent intent = new Intent(this.adapter.activity, MCLibStatusRepliesActivity.class);
          // A user id of -1 falls back to the post id; for example, user id -1 with post id 7
          // sends 7.
          intent.putExtra("id", this.item.getUserId() == -1L ? this.item.getPostId() : this.item.getUserId());
          this.adapter.activity.startActivity(intent);
          // Returning here skips the action-box toggle; a community bundle screen with any other
          // status type falls through to it.
          return;
        }
      }if ((this.holder.getTopLayout() != null) && (this.holder.getTopLayout().getVisibility() == View.VISIBLE))
        this.adapter.hideLater(this.holder.getTopLayout());
      else
        this.adapter.handler.post(new ShowProgressRunnable(this, this.holder));
    }
  }
}
