/*
 * Dispatches messages to the bundle activity by their what code. Codes 1 and 5 initialise the list
 * adapter with message.obj, 2 updates it, 3 calls refresh2 and 4 calls notifyDataChanged. Other
 * codes are ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

final class BundleMessageHandler extends Handler
{

	BundleMessageHandler(MCLibCommunityBundleActivity mainui)
    {
		activity = mainui;
    }

    public final void handleMessage(Message message)
    {
        if(message.what == 1 || message.what == 5)
        {
        	MCLibCommunityBundleActivity.initListAdapter(activity, message.obj);
        } else
        if(message.what == 2)
        {
        	MCLibCommunityBundleActivity.updateListAdapter(activity, message.obj);
        } else
        if(message.what == 3)
        	activity.refresh2();
        else
        if(message.what == 4)
            activity.notifyDataChanged();
    }

    final MCLibCommunityBundleActivity activity;
}
