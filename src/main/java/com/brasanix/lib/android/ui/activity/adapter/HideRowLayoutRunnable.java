/*
 * Runnable that collapses a row's action box; the adapter posts it through its handler from
 * hideLayoutDelayed.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.widget.RelativeLayout;

final class HideRowLayoutRunnable implements Runnable {

    private final RelativeLayout layout;

    HideRowLayoutRunnable(UserListAdapter userListAdapter, RelativeLayout layout) {
        this.owner = userListAdapter;

        this.layout = layout;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE, so the box stops taking space in the row.
        layout.setVisibility(View.GONE);
    }
    final UserListAdapter owner;

}
