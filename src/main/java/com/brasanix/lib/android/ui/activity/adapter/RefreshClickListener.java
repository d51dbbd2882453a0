/*
 * When tapped, asks the owning list adapter's state callback, which is inherited from
 * StringListAdapter, to change state with the code 1 and false.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
  final StringListAdapter owner;

  RefreshClickListener(StringListAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    this.owner.callback.onStateChanged(1, false);
  }
}
