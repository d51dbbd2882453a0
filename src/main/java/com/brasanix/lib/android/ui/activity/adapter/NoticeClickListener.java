/*
 * Opens a WebDialog with the adapter's notice text; getView attaches it to every row's
 * more-actions layout when the adapter was built with a notice.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.lib.android.ui.dialog.WebDialog;

final class NoticeClickListener
  implements View.OnClickListener
{
  final ReplyListAdapter adapter;

  NoticeClickListener(ReplyListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // noticeText is read at tap time, so it reflects the latest setItems; it stays null until
    // setItems runs with a non-empty list.
    new WebDialog(this.adapter.getContext(), this.adapter.noticeText).show();
  }
}
