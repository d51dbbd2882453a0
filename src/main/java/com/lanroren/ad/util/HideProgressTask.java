/*
 * Posted by AppDownloader after the copy ends; on the handler's thread it removes the progress bar
 * from the layout with View.GONE.
 */
package com.lanroren.ad.util;

import android.view.View;

final class HideProgressTask
    implements Runnable
{

    final AppDownloader appDownloader;

    HideProgressTask(AppDownloader downloader)
    {
    	appDownloader = downloader;
    }

    public final void run()
    {
    	appDownloader.progressBar.setVisibility(View.GONE);
    }
}
