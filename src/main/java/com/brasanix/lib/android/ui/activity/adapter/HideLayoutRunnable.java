/*
 * Hides one layout by setting it to GONE; hideLater posts it to the adapter's handler, so the
 * change runs on the handler's turn instead of at once.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.widget.RelativeLayout;

final class HideLayoutRunnable
  implements Runnable
{
  final ReplyListAdapter adapter;
  private final RelativeLayout layout;

  HideLayoutRunnable(ReplyListAdapter adapter, RelativeLayout layout)
  {
    this.adapter = adapter; this.layout = layout;
  }

  @Override
  public final void run() {
    this.layout.setVisibility(View.GONE);
  }
}
