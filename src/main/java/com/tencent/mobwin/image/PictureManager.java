/*
 * Keeps a process-wide cache of embedded browser images keyed by resource name. The cache is
 * backed by files in the local MobWIN folder and by downloads from the URL that ServerConfig
 * supplies. init must run first: it sets the context and handler that file reads and downloads
 * use, then preloads every browser image. getBitmap serves from memory, then from the local file,
 * and otherwise starts a download and returns null. A later call picks up and caches the
 * downloaded file.
 */
package com.tencent.mobwin.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.tencent.mobwin.image.ServerConfig;
import com.tencent.mobwin.utils.FileNames;

import java.util.HashMap;

public final class PictureManager
{
  private static PictureManager instance = null;
  private static Object lock = new Object();
  public static final String[] browserImageNames = { "back.png", "back_disable.png", "back_pressed.png", "forward.png", "forward_disable.png", "forward_pressed.png", "jumpout.png", "jumpout_pressed.png", "quit.png", "quit_pressed.png", "refresh.png", "refresh_pressed.png", "close_album.png", "close_album_pressed.png", "toolbar_body.png", "toolbar_body_pressed.png", "toolbar_header.png", "divideline.png", "process_bar.png" };

  public static final String[] bannerImageNames = { "banner_frame.png", "button.png", "button_pressed.png", "mobwinLogo.png" };

  private String baseUrl;
  private int densityDpi = 0;
  private AdRequester downloader = null;
  private HashMap bitmaps = new HashMap();
  private Context context;
  private Handler handler = null;

  private PictureManager()
  {
  }

  public static PictureManager getInstance()
  {
    if (instance == null)
    {
      synchronized (lock)
      {
        instance = new PictureManager();
      }
    }
    return instance;
  }

  public static void init(Activity activity, Handler handler)
  {
    PictureManager manager = getInstance();
    manager.context = activity;
    manager.handler = handler;
    DisplayMetrics metrics = new DisplayMetrics();
    if (activity != null)
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    manager.densityDpi = metrics.densityDpi;
    getInstance().initBrowserBitmaps();
  }

  private String buildResUrl(String resName)
  {
    // Reads the base URL again on each call, so a change in ServerConfig takes effect for the next
    // image.
    String resUrl = ServerConfig.getEmbedBrowserResUrl();
    this.baseUrl = resUrl;
    String url = this.baseUrl + resName;
    DebugLog.logVerbose("PictureManager", "embedBrowserResUrl" + this.baseUrl);
    return url;
  }

  private void downloadBitmap(String url)
  {
    DebugLog.logVerbose("PictureManager", "downloadBitmap" + url);
    if (this.downloader == null)
      this.downloader = new AdRequester();
    // The result is not cached here; it reaches handler as a message with the url in its data.
    this.downloader.fetch(this.context, url, this.handler);
  }

  public final Bitmap getBitmap(String name)
  {
    Bitmap bitmap = (Bitmap)instance.bitmaps.get(name);
    // A miss is cached only when the local file decodes. For example, a first request for back.png
    // before any download starts a download and returns null.
    if (bitmap == null)
    {
      String url = buildResUrl(name);
      if ((url != null) && (!url.equals("")))
      {
        bitmap = loadLocalBitmap(url);
        if (bitmap == null)
        {
          downloadBitmap(url);
          bitmap = null;
        }
        else
        {
          instance.bitmaps.put(name, bitmap);
        }
      }
      else
      {
        DebugLog.logError("PictureManager", "没有获取到图片地址");
        bitmap = null;
      }
    }
    return bitmap;
  }

  public final HashMap getBitmapCache()
  {
    // Returns the live map, so changes made by the caller affect getBitmap's cache.
    if (this.bitmaps == null)
      this.bitmaps = new HashMap();
    return this.bitmaps;
  }

  private void initBrowserBitmaps()
  {
    for (int i = 0; i < browserImageNames.length; i++)
    {
      String url = buildResUrl(browserImageNames[i]);
      DebugLog.logVerbose("PictureManager", "initBrowserBitmaps: " + url);
      Bitmap bitmap = loadLocalBitmap(url);
      // Images already on disk are cached now; each of the rest gets its own download request.
      if (bitmap != null)
        this.bitmaps.put(browserImageNames[i], bitmap);
      else
        downloadBitmap(url);
    }
  }

  private Bitmap loadLocalBitmap(String url)
  {
    String fileName = FileNames.toLocalFileName(url);
    byte[] data = FileStore.readBitmapFile(fileName, this.context);
    DebugLog.logVerbose("PictureManager", "getLocalImage" + fileName);
    Bitmap bitmap;
    // Null when no local file exists or it cannot be decoded.
    if (data != null)
    {
      try
      {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // density 0: the bitmap is not scaled for the screen density
        if (bitmap != null)
          bitmap.setDensity(0);
      }
      catch (Exception e)
      {
        bitmap = null;
      }
    }
    else
    {
      bitmap = null;
    }
    return bitmap;
  }
}
