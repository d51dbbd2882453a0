package com.brasanix.lib.android.ui.activity;

import android.view.View;

/**
 * Closes the chat room when its view is clicked.
 */
final class FinishClickListener2 implements View.OnClickListener {
    final MCLibChatRoomActivity activity;

    FinishClickListener2(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
