package com.zalbevo;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

public final class ZalbevoOfferHelpService extends Service
{
  static LinkedList downloadedTasks = new LinkedList();
  static LinkedList downloadQueue = new LinkedList();
  static LinkedList launchedTasks = new LinkedList();
  static HashSet queuedAdIds = new HashSet();
  static LinkedList toastOffers = new LinkedList();
  long startTime;
  boolean downloading;
  LinkedList removeList;
  Timer timer;

  // 有外部存储时存到其download目录，否则存到应用私有目录
  static File getDownloadFile(ZalbevoOfferHelpService service, String fileName)
  {
    String dir = StorageUtil.getSdCardPath();
    File file;
    if (dir == null)
    {
      file = service.getFileStreamPath(fileName);
    }
    else
    {
      File downloadDir = new File(dir + "/download");
      if (!downloadDir.exists())
        downloadDir.mkdirs();
      file = new File(dir + "/download", fileName);
    }
    return file;
  }

  static void launchOffer(ZalbevoOfferHelpService service, DownloadTask task)
  {
    Intent launchIntent = service.getPackageManager().getLaunchIntentForPackage(task.packageName);
    if (launchIntent != null)
    {
      service.removeList.add(task);
      launchedTasks.add(task);
      new Timer().schedule(new ShortcutTask(service, task, launchIntent), 400L);
    }
  }

  static boolean createShortcut(Context context, String packageName)
  {
    PackageManager packageManager = context.getPackageManager();
    Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
    launcherIntent.addCategory("android.intent.category.LAUNCHER");
    String label = "unknown";
    String activityName = null;
    int icon = 0;
    List activities = packageManager.queryIntentActivities(launcherIntent, 1);
    for (int j = 0; j < activities.size(); j++)
    {
      ResolveInfo info = (ResolveInfo)activities.get(j);
      if (info.activityInfo.packageName.equals(packageName))
      {
        label = info.loadLabel(packageManager).toString();
        activityName = info.activityInfo.name;
        icon = info.activityInfo.applicationInfo.icon;
        break;
      }
    }
    if (activityName == null)
      return false;
    Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", label);
    shortcutIntent.putExtra("duplicate", false);
    ComponentName componentName = new ComponentName(packageName, activityName);
    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", new Intent("android.intent.action.MAIN").setComponent(componentName));
    Context packageContext;
    if (context.getPackageName().equals(packageName))
    {
      packageContext = context;
    }
    else
    {
      try
      {
        packageContext = context.createPackageContext(packageName, 3);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
        packageContext = null;
      }
    }
    if (packageContext != null)
      shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(packageContext, icon));
    context.sendBroadcast(shortcutIntent);
    return true;
  }

  static HashMap getApkInfo(Context context, String archivePath)
  {
    HashMap info = new HashMap();
    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(archivePath, 1);
    if (packageInfo != null)
    {
      info.put("packageName", packageInfo.applicationInfo.packageName);
      info.put("versionName", packageInfo.versionName);
      int versionCode = packageInfo.versionCode;
      info.put("versionCode", "" + versionCode);
      return info;
    }
    return null;
  }

  static void reportInstall(ZalbevoOfferHelpService service, DownloadTask task)
  {
    if (Config.counter == 2)
    {
      Config.appSecret = Config.appSecret + "ap";
      Config.counter++;
    }
    if (StorageUtil.getSdCardPath() != null)
    {
      if (DeviceInfo.getInstance(service).requestStep(task))
      {
        task.state = 1;
      }
      else
      {
        task.retryCount++;
        if (task.retryCount > 5)
          task.state = 3;
      }
    }
  }

  static void resetDownloading(ZalbevoOfferHelpService service)
  {
    service.downloading = false;
  }

  protected final File processDownloadQueue()
  {
    if ((!downloadQueue.isEmpty()) && (!downloading))
    {
      downloading = true;
      DownloadTask task = (DownloadTask)downloadQueue.get(0);
      if (task.installable)
      {
        task.lastInstallTime = (task.startTime = System.currentTimeMillis());
        task.fileName = (task.packageName + ".apk");
        File apkFile = getDownloadFile(this, task.fileName);
        ZalbevoOfferActivity.getInstance().installApk(apkFile, task);
        downloadedTasks.add(task);
        downloadQueue.remove(0);
        downloading = false;
      }
      else
      {
        Thread downloadThread = new Thread(new DownloadRunnable(this, task));
        downloadThread.start();
      }
    }
    return null;
  }

  @Override
  public final IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public final void onCreate()
  {
    super.onCreate();
    if (Config.counter == 0)
    {
      Config.appSecret = Config.appSecret + "onCreate";
      Config.counter++;
    }
    timer = new Timer();
    timer.schedule(new TaskMonitorTask(this), 0L, 1000L);
    startTime = System.currentTimeMillis();
  }

  @Override
  public final void onDestroy()
  {
    if (timer != null)
      timer.cancel();
    super.onDestroy();
  }

  @Override
  public final void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    if (Config.counter == 1)
    {
      Config.appSecret = Config.appSecret + "onStart";
      Config.counter++;
    }
  }

 }
