package com.lanroren.ad.util;

final class ShowProgressTask implements Runnable
{

    final AppDownloader appdownloader;

    ShowProgressTask(AppDownloader downloader)
    {
        appdownloader = downloader;
    }

    public final void run()
    {
        appdownloader.progressBar.setVisibility(0);
        appdownloader.progressBar.setIndeterminate(false);
        appdownloader.progressBar.setProgress(0);
    }
}
