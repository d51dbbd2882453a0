/*
 * Opens a WebDialog with the bound post's video value when tapped; getView attaches it to the
 * more-actions layout of rank 8 posts, but only in adapters built without a notice.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.ui.dialog.WebDialog;

final class DialogClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;
  private final Post item;

  DialogClickListener(ReplyListAdapter adapter, Post item)
  {
    this.adapter = adapter; this.item = item;
  }

  @Override
  public final void onClick(View view) {
    new WebDialog(this.adapter.getContext(), this.item.getVideo()).show();
  }
}
