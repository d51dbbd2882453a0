/*
 * Forwards a tap on the quoted parent's picture to the hosting screen with the parent's tag joined
 * to its link. It calls showError on an MCLibCommunityBundleActivity, showMessage on an
 * MCLibStatusRepliesActivity, and nothing under any other activity.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.MCLibStatusRepliesActivity;

final class ReplyClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;
  private final Post item;

  ReplyClickListener(ReplyListAdapter adapter, Post item)
  {
    this.adapter = adapter; this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // getParent is not checked for null here; getView attaches this listener only when the parent
    // exists, has a non-empty link and is not flagged as essence.
    if ((this.adapter.activity instanceof MCLibCommunityBundleActivity))
      ((MCLibCommunityBundleActivity)this.adapter.activity).showError(this.item.getParent().getTag() + this.item.getParent().getLink());
    else if ((this.adapter.activity instanceof MCLibStatusRepliesActivity))
      ((MCLibStatusRepliesActivity)this.adapter.activity).showMessage(this.item.getParent().getTag() + this.item.getParent().getLink());
  }
}
