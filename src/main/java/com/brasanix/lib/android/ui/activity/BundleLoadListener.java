/*
 * Starts a bundle load on a state change. It sends code 4, then code 5 with a new empty list, to
 * the UI handler, and then starts a BundleLoadThread with the page and refresh flag it received.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class BundleLoadListener
    implements StateListener
{

	BundleLoadListener(MCLibCommunityBundleActivity mainui)
    {
		activity = mainui;
    }

    public final void onStateChanged(int i, boolean flag)
    {
    	// Both messages are queued before the thread starts, so the handler processes them ahead
    	// of the thread's results.
    	activity.uiHandler.sendEmptyMessage(4);
    	Message message = activity.uiHandler.obtainMessage(5, new ArrayList());
    	activity.uiHandler.sendMessage(message);
    	(new BundleLoadThread(this, i, flag)).start();
    }

    final MCLibCommunityBundleActivity activity;
}
