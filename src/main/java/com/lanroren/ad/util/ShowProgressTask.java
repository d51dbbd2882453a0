/*
 * The first task AppDownloader posts: on the handler's thread it shows the bar, makes it
 * determinate and resets it to zero before any bytes arrive.
 */
package com.lanroren.ad.util;

import android.view.View;

final class ShowProgressTask implements Runnable
{

    final AppDownloader appdownloader;

    ShowProgressTask(AppDownloader downloader)
    {
        appdownloader = downloader;
    }

    public final void run()
    {
        appdownloader.progressBar.setVisibility(View.VISIBLE);
        appdownloader.progressBar.setIndeterminate(false);
        appdownloader.progressBar.setProgress(0);
    }
}
