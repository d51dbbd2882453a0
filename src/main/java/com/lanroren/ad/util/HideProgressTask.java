package com.lanroren.ad.util;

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
    	appDownloader.progressBar.setVisibility(8);
    }
}
