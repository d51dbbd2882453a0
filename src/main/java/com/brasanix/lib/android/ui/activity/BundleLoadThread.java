/*
 * Worker thread started by BundleLoadListener that fetches one page of 10 posts with loadBundle.
 * For status type 4 it first clears MCLibHeartBeatOSService.hasNewReply; for other types it posts
 * a BundleStatusToastTask. Afterwards it clears the force-refresh state and sends code 3. It then
 * publishes a non-empty list or calls scheduleRefresh.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.os.service.MCLibHeartBeatOSService;

import java.util.List;

final class BundleLoadThread extends Thread
{

	BundleLoadThread(BundleLoadListener bundleloadlistener, int i, boolean flag)
    {
        listener = bundleloadlistener;
        page = i;
        refresh = flag;
    }

    public final void run()
    {
        try
        {
            List list;
            if(listener.activity.statusType.intValue() == 4)
            {
            	MCLibHeartBeatOSService.hasNewReply = false;
            } else
            {
            	listener.activity.uiHandler.post(new BundleStatusToastTask(this));
            }
            // While forceRefresh is set, the caller's refresh flag is overridden with false.
            if(listener.activity.forceRefresh)
                list = listener.activity.loadBundle(listener.activity.statusType.intValue(), page, 10, false);
            else
                list = listener.activity.loadBundle(listener.activity.statusType.intValue(), page, 10, refresh);
            MCLibCommunityBundleActivity.clearForceRefresh(listener.activity);
            listener.activity.uiHandler.sendEmptyMessage(3);
            if(list != null && list.size() > 0)
                MCLibCommunityBundleActivity.sendListMessage(listener.activity, list);
            else
            	listener.activity.scheduleRefresh();
        }
        catch(Exception exception)
        {
            // A failure is only printed, so neither code 3 nor a list is sent and no refresh is
            // scheduled.
            exception.printStackTrace();
        }
    }

    final BundleLoadListener listener;
    private final int page;
    private final boolean refresh;
}
