package com.zalbevo;

final class DownloadTask
{
  String type;
  String packageName;
  String adName;
  String downloadTip;
  int state = 0;
  final String adId;
  final String downloadUrl;
  final int activeTime;
  final String status;
  final String addShortcut;
  boolean installable;
  long startTime;
  long lastInstallTime;
  String fileName;
  String tipMessage;
  int timers;
  int retryCount;

  DownloadTask(String packageName, String adId, String adKey, int adKind, String status, String extra)
  {
    this.packageName = packageName;
    this.adId = adId;
    this.downloadUrl = adKey;
    this.activeTime = adKind;
    this.status = status;
    this.addShortcut = extra;
  }
}
