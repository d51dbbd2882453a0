package com.zalbevo;

import android.content.Intent;

import java.io.File;

interface OfferCallback
{
  void installApk(File file, DownloadTask task);

  void launchIntent(Intent intent);
}
