/*
 * Keeps downloaded images as files in an imageCache directory under the storage root from PathUtil
 * and reads them back as bitmaps. A URL may contain the placeholder "xgsize", which is replaced by
 * a size token. The cache file name is the URL's last path segment. cacheImage only stores bytes
 * on disk. loadImage returns a Bitmap and writes new downloads back unless noCache is set.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brasanix.android.api.ImageLoaderImpl;
import com.brasanix.android.util.PathUtil;

import java.io.File;

public final class ImageCache
{
  private Context context;
  private static ImageCache instance;
  public static final String cacheDirName = PathUtil.fileSeparator + "brasanix" + PathUtil.fileSeparator + "imageCache" + PathUtil.fileSeparator;

  public static Bitmap decodeSampledFile(String filePath, int sampleSize)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inSampleSize = sampleSize;
    return BitmapFactory.decodeFile(filePath, localOptions);
  }

  private ImageCache(Context paramContext)
  {
    this.context = paramContext;
  }

  /**
   * Lazy singleton without synchronization; the context from the first call is kept and later
   * contexts are ignored.
   */
  public static ImageCache getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new ImageCache(paramContext);
    return instance;
  }

  public static String getCacheDir()
  {
    String str1 = PathUtil.getStoragePath();
    String str2;
    if (str1 == null)
      str2 = null;
    else
      str2 = str1 + cacheDirName;
    return str2;
  }

  public static String getCachePath(String fileName)
  {
    String str1 = PathUtil.getStoragePath();
    if (str1 == null)
      return null;
    String str2 = str1 + cacheDirName;
    if (!PathUtil.exists(str2))
      new File(str2).mkdirs();
    return str2 + fileName;
  }

  public static boolean cacheImage(String imgUrl, String xgsizeIndex, Context ctx)
  {
    boolean ret;
    if ((imgUrl == null) || (xgsizeIndex == null) || (imgUrl.equals("")))
    {
      return false;
    }
    String url = imgUrl;

    if (url.indexOf("xgsize") >= 0)
      url = url.replace("xgsize", xgsizeIndex);

    String rootpath = PathUtil.getStoragePath();
    if(rootpath == null)
    {
      return false;
    }
    String path = rootpath + cacheDirName;
    // Gives up only when the path neither exists nor is a directory; unlike getCachePath, nothing
    // is created here.
    if ((!PathUtil.exists(path)) && (!PathUtil.isDirectory(path)))
    {
      return false;
    }
    String name = getFileName(url);
    // An existing file with that name counts as cached, so different URLs ending in the same
    // segment share one file.
    if (PathUtil.fileExists(path + name))
    {
      ret = true;
    }
    else
    {
      ImageLoaderImpl imageLoader = new ImageLoaderImpl(ctx);
      byte[] bt = imageLoader.loadBytes(url);
      ret = PathUtil.saveBytes(bt, cacheDirName + name, rootpath);
    }

    return ret;
  }

  private static String getFileName(String url)
  {
    return url.substring(url.lastIndexOf("/") + 1);
  }

  public final Bitmap loadImage(String imgUrl, String xgsizeIndex, boolean noCache)
  {

    if ((imgUrl == null) || (xgsizeIndex == null) || (imgUrl.equals("")))
    {
      return null;
    }
    String url = imgUrl;
    if(url.indexOf("xgsize") >= 0)
    {
      url = url.replace("xgsize", xgsizeIndex);
    }
    String rootpath = PathUtil.getStoragePath(this.context);
    String path = rootpath + cacheDirName;
    Bitmap bitmap;
    // Without a cache directory the image is downloaded and returned but never written to disk.
    if ((!PathUtil.exists(path)) && (!PathUtil.isDirectory(path)))
    {
      ImageLoaderImpl imageLoader = new ImageLoaderImpl(this.context);
      bitmap = imageLoader.loadBitmap(url);
      return bitmap;
    }

    String name = getFileName(url);
    if ((PathUtil.fileExists(path + name)) && (!noCache))
    {
      bitmap = BitmapFactory.decodeFile(path + name);
    }
    else
    {
      ImageLoaderImpl imageLoader = new ImageLoaderImpl(this.context);
      bitmap = imageLoader.loadBitmap(url);

      // A failed download returns null without writing, and noCache returns the fresh bitmap
      // without saving it.
      if ((bitmap == null) || (noCache))
      {
        return bitmap;
      }

      // "jpg" in any case gives JPEG; anything else, including "jpeg" or a name with no dot, gives
      // PNG.
      String str = name.substring(name.lastIndexOf(".") + 1);
      Bitmap.CompressFormat tar;
      if ((!str.equalsIgnoreCase("png")) && (str.equalsIgnoreCase("jpg")))
        tar = Bitmap.CompressFormat.JPEG;
      else
        tar = Bitmap.CompressFormat.PNG;
      PathUtil.saveBitmap(bitmap, tar, cacheDirName + name, rootpath);
    }

    return bitmap;
  }
}
