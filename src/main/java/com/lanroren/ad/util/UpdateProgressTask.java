/*
 * Sets the bar to the cumulative byte count captured when the task was posted; with the maximum at
 * the total size, 512 of 1024 bytes shows half.
 */
package com.lanroren.ad.util;

final class UpdateProgressTask implements Runnable
{

    final AppDownloader appDownloader;
    private final int readSize;

    UpdateProgressTask(AppDownloader downloader, int progress)
    {
        appDownloader = downloader;
        readSize = progress;
    }

    public final void run()
    {
    	appDownloader.progressBar.setProgress(readSize);
    }
}
