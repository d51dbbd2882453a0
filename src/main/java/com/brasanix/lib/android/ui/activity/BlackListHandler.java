/*
 * Turns message codes from background work into calls on the owning activity: codes 1 and 5 build
 * the list adapter, 2 updates it, 3 calls refresh2 and 4 calls notifyDataChanged; any other code
 * is ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class BlackListHandler extends Handler
{
  final MCLibBlackListActivity owner;

  BlackListHandler(MCLibBlackListActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    if ((msg.what == 1) || (msg.what == 5))
      MCLibBlackListActivity.initListAdapter(this.owner, msg.obj);
    else if (msg.what == 2)
      MCLibBlackListActivity.updateListAdapter(this.owner, msg.obj);
    else if (msg.what == 3)
      this.owner.refresh2();
    else if (msg.what == 4)
      this.owner.notifyDataChanged();
  }
}
