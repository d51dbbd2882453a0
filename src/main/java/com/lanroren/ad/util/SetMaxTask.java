/*
 * Runs on the handler's thread once Content-Length is known: it makes the bar determinate, sets
 * the byte total as its maximum and resets it to zero.
 */
package com.lanroren.ad.util;

final class SetMaxTask
    implements Runnable
{

    final AppDownloader appdownloader;
    private final Integer totalSize;

    SetMaxTask(AppDownloader downloader, Integer size)
    {
    	appdownloader = downloader;
        totalSize = size;
    }

    public final void run()
    {
        appdownloader.progressBar.setIndeterminate(false);
        appdownloader.progressBar.setMax(totalSize);
        appdownloader.progressBar.setProgress(0);
    }
}
