package com.zalbevo;

final class DownloadTask
{
  String type;
  String packageName;
  String appName;
  String downloadTip;
  int state = 0;
  final String adId;
  final String adKey;
  final int adKind;
  final String status;
  final String extra;
  boolean installable;
  long startTime;
  long finishTime;
  String apkFileName;
  String tipMessage;
  int tries;
  int retryCount;

  DownloadTask(String packageName, String adId, String adKey, int adKind, String status, String extra)
  {
    this.packageName = packageName;
    this.adId = adId;
    this.adKey = adKey;
    this.adKind = adKind;
    this.status = status;
    this.extra = extra;
  }
}
