/*
 * Forwards a tap on a post's own picture to the hosting screen with the post's tag joined to its
 * link. It calls showError on an MCLibCommunityBundleActivity, showMessage on an
 * MCLibStatusRepliesActivity, and nothing under any other activity.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.MCLibStatusRepliesActivity;

final class StatusClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;
  private final Post item;

  StatusClickListener(ReplyListAdapter adapter, Post item)
  {
    this.adapter = adapter; this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // The joined string is the same address getView passed to loadImage for this picture.
    if ((this.adapter.activity instanceof MCLibCommunityBundleActivity))
      ((MCLibCommunityBundleActivity)this.adapter.activity).showError(this.item.getTag() + this.item.getLink());
    else if ((this.adapter.activity instanceof MCLibStatusRepliesActivity))
      ((MCLibStatusRepliesActivity)this.adapter.activity).showMessage(this.item.getTag() + this.item.getLink());
  }
}
