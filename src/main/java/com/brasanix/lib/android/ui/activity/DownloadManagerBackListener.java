/*
 * Click listener that finishes the download manager activity on any click, ending that screen.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class DownloadManagerBackListener
    implements android.view.View.OnClickListener
{

    DownloadManagerBackListener(MCLibDownloadManagerActivity mclibdownloadmanageractivity)
    {
        activity = mclibdownloadmanageractivity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }

    final MCLibDownloadManagerActivity activity;
}
