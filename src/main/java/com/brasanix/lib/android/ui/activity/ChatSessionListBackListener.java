/*
 * Back listener that finishes the chat session list activity on any click, closing that screen.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ChatSessionListBackListener
    implements android.view.View.OnClickListener
{

	ChatSessionListBackListener(MCLibChatSessionListActivity mainui)
    {
        activity = mainui;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }

    final MCLibChatSessionListActivity activity;
}
