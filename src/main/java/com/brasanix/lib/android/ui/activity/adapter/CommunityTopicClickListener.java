/*
 * Forwards a tap on a post's picture to the hosting screen. When the adapter's activity is an
 * MCLibCommunityBundleActivity, its showError receives the post's tag joined to its link; under
 * any other activity the tap does nothing.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;

final class CommunityTopicClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;
  private final Post item;

  CommunityTopicClickListener(ReplyListAdapter adapter, Post item)
  {
    this.adapter = adapter; this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // The joined string is the same address getView passed to loadImage for this picture.
    if ((this.adapter.activity instanceof MCLibCommunityBundleActivity))
      ((MCLibCommunityBundleActivity)this.adapter.activity).showError(this.item.getTag() + this.item.getLink());
  }
}
