/*
 * Builds the download list adapter once. If none exists, it joins downloadList, completedList and
 * pendingList in that order into one list. It then creates a DownloadListAdapter, binds it to
 * downloadReceiver and sets it on listView. Later runs do nothing.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.ui.activity.adapter.DownloadListAdapter;

import java.util.ArrayList;
import java.util.List;

final class DownloadAdapterSetupTask
    implements Runnable
{

	DownloadAdapterSetupTask(MCLibDownloadManagerActivity mclibdownloadmanageractivity)
    {
        activity = mclibdownloadmanageractivity;
    }

    public final void run()
    {
        if(activity.downloadAdapter == null)
        {
            List list = new ArrayList();
            // All three lists must be non-null here, because addAll throws on a null collection.
            list.addAll(activity.downloadList);
            list.addAll(activity.completedList);
            list.addAll(activity.pendingList);
            activity.downloadAdapter = new DownloadListAdapter(activity, list);
            activity.downloadReceiver.bindAdapter(activity.downloadAdapter);
            activity.listView.setAdapter(activity.downloadAdapter);
        }
    }

    final MCLibDownloadManagerActivity activity;
}
