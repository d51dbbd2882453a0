/*
 * Background thread that reads the download lists through a DownloadTask and calls postListUpdate.
 * Running tasks go to downloadList, waiting tasks to completedList and finished tasks to
 * pendingList. On an exception it prints the trace; lists assigned before the failing call keep
 * their new values, and no update is posted.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api2.AppDownloadManager;
import com.brasanix.android.api.DownloadTask;

final class DownloadLoadThread extends Thread
{

	DownloadLoadThread(MCLibDownloadManagerActivity mclibdownloadmanageractivity)
    {
        activity = mclibdownloadmanageractivity;
    }

    public final void run()
    {
        try
        {
        	AppDownloadManager appdownloadmanager = new DownloadTask(activity);
            activity.downloadList = appdownloadmanager.getRunningTasks();
            activity.completedList = appdownloadmanager.getWaitingTasks();
            activity.pendingList = appdownloadmanager.getFinishedTasks();
            MCLibDownloadManagerActivity.postListUpdate(activity);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final MCLibDownloadManagerActivity activity;
}
