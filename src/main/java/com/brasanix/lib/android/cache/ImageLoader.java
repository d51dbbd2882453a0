/*
 * Static entry points for showing images as view backgrounds and for resizing image files. The
 * display methods look up the URL's file name in the MemoryCacheHolder face-id map. A hit posts a
 * runnable that sets the mapped resource. A miss runs a fetch thread on the shared pool, which
 * loads through ImageCache and posts the result back to the caller's Handler. scaleBitmapToFile
 * decodes a file, resizes it by one of four modes and writes a JPEG into the cache directory.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;

import com.brasanix.lib.android.emoticon.MemoryCacheHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader
{
  /**
   * A cached pool reuses idle threads and creates new ones as needed, so concurrent fetches are
   * not bounded.
   */
  public static ExecutorService executor = Executors.newCachedThreadPool();

  /**
   * The passed bitmap is recycled once the rotated copy exists, so callers must use only the
   * returned bitmap.
   */
  public static Bitmap rotateBitmap(Bitmap bitmap, float angleX)
  {

    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(angleX);
    Bitmap localBitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, bitmap
            .getWidth(), bitmap.getHeight(), localMatrix, true);
    if (bitmap != null && (!bitmap.isRecycled()))
    {
      bitmap.recycle();
    }
    return localBitmapTemp;
  }

  /**
   * Returns the new path on success, null for a null or empty source path or an image that won't
   * decode, and "" when the output file can't be opened.
   */
  public static String scaleBitmapToFile(String bitmapLocalPath, int dimension, String newCacheFileName, int zoomModel)
  {
    if (bitmapLocalPath == null || "".equals(bitmapLocalPath))
      return null;

    Bitmap bitmap = BitmapFactory.decodeFile(bitmapLocalPath);
    // Mode 1 brings the shorter side to dimension, keeping the aspect ratio, and can enlarge. For
    // 400x800 with dimension 100, j = 200 and both scales are 0.25, giving 100x200.
    if (zoomModel == 1)
    {
      if (bitmap == null)
      {
        bitmap = null;
      }
      else
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX;
        float scaleY;
        if (width <= height)
        {
          int j = (int) ((float) height / width * dimension);
          scaleY = (float) j / height;
          scaleX = (float) dimension / width;
        }
        else
        {
          int k = (int) ((float) width / height * dimension);
          scaleX = (float) k / width;
          scaleY = (float) dimension / height;
        }
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(scaleX, scaleY);
        Bitmap bitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, width, height, localMatrix, true);
        bitmap.recycle();
        bitmap = bitmapTemp;
      }
    }
    else if (zoomModel == 2)
    {
      // Mode 2 shrinks only when a side exceeds dimension and brings the longer side to it. For
      // 800x400 with 200, j = 100 and both scales are 0.25, giving 200x100.
      if (bitmap == null)
      {
        bitmap = null;
      }
      else
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > dimension || height > dimension)
        {
          float scaleX;
          float scaleY;
          if (width >= height)
          {
            int j = (int) ((float) height / width * dimension);
            scaleY = (float) j / height;
            scaleX = (float) dimension / width;
          }
          else
          {
            int k = (int) ((float) width / height * dimension);
            scaleX = (float) k / width;
            scaleY = (float) dimension / height;
          }
          Matrix localMatrix = new Matrix();
          localMatrix.postScale(scaleX, scaleY);
          Bitmap localBitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, width, height, localMatrix, true);
          bitmap.recycle();
          bitmap = localBitmapTemp;
        }
      }
    }
    else if (zoomModel != 4)
    {
      // mode 3 and any unknown mode fit the width
      if (bitmap == null)
      {
        bitmap = null;
      }
      else
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > dimension || height > dimension)
        {
          // For 800x400 with dimension 200, scaleX = 0.25 and j = 100, so scaleY = 0.25, giving
          // 200x100; the int cast rounds the derived side down.
          float scaleX = (float) dimension / width;
          int j = (int) ((float) height / width * dimension);
          float scaleY = (float) j / height;
          Matrix localMatrix = new Matrix();
          localMatrix.postScale(scaleX, scaleY);
          Bitmap localBitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, width, height, localMatrix, true);
          bitmap.recycle();
          bitmap = localBitmapTemp;
        }
      }
    }
    else
    {
      // Mode 4 fits the height when either side exceeds dimension: 400x800 with 200 gives j = 100
      // and both scales 0.25, so 100x200.
      if (bitmap == null)
      {
        bitmap = null;
      }
      else
      {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > dimension || height > dimension)
        {
          int j = (int) ((float) width / height * dimension);
          float scaleX = (float) j / width;
          float scaleY = (float) dimension / height;
          Matrix localMatrix = new Matrix();
          localMatrix.postScale(scaleX, scaleY);
          Bitmap localBitmapTemp = Bitmap.createBitmap(bitmap, 0, 0, width, height, localMatrix, true);
          bitmap.recycle();
          bitmap = localBitmapTemp;
        }
      }
    }
    String newFilePath = ImageCache.getCacheDir() + newCacheFileName;
    File localFile = new File(newFilePath);
    FileOutputStream localFileOutputStream = null;
    try
    {
      // The output file is opened before the bitmap check, so it is created even when null is
      // returned next.
      localFileOutputStream = new FileOutputStream(localFile);
      if (bitmap == null || bitmap.isRecycled())
        return null;
      // The output is always JPEG at quality 100, whatever the extension of newCacheFileName.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
      return newFilePath;
    }
    catch (FileNotFoundException itcFileNotFoundException)
    {
      return "";
    }
    finally
    {
      // Whenever a working bitmap exists it is recycled on exit, including after a successful
      // save.
      if ((bitmap != null) && (!bitmap.isRecycled()))
        bitmap.recycle();
      if (localFileOutputStream != null)
      {
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException ignored)
        {
        }
      }
    }
  }

  /**
   * A null or empty name shows the fallback. Otherwise the text after the last slash is the map
   * key, and on a miss fallbackDrawableId is shown if loading fails.
   */
  public static void displayImageWithFallback(View view, String imageName, Context act, int fallbackDrawableId, Handler handler)
  {
    if (imageName != null && (!"".equals(imageName)))
    {
      MemoryCacheHolder.getInstance();
      HashMap cache = MemoryCacheHolder.getFaceIds();
      String fileName = imageName.substring(imageName.lastIndexOf("/") + 1);
      if (cache.containsKey(fileName))
      {
        handler.post(new MapBackgroundRunnable(view, cache, fileName));
      }
      else
      {
        // The pool calls the Thread's run as a plain Runnable on a pool thread; the Thread object
        // is never started itself.
        Thread localThread = new ImageFetchThread(act, imageName, handler, view, fallbackDrawableId);
        executor.execute(localThread);
      }
    }
    else
    {
      handler.post(new FallbackBackgroundRunnable(view, fallbackDrawableId));
    }
  }

  /**
   * A name needs a slash to be looked up, so a non-empty name without one gets the default face
   * drawable; the id is read from the map before posting.
   */
  public static void displayImage(View view, String imageName, Context act, Handler handler)
  {
    MemoryCacheHolder.getInstance();
    HashMap cache = MemoryCacheHolder.getFaceIds();
    if ((imageName != null) && (imageName.lastIndexOf("/") >= 0))
    {
      String fileName = imageName.substring(imageName.lastIndexOf("/") + 1);
      if (cache.containsKey(fileName))
      {
        int resourceId = ((Integer) cache.get(fileName)).intValue();
        handler.post(new ResourceBackgroundRunnable(view, resourceId));
      }
      else
      {
        Thread localThread = new DefaultImageFetchThread(act, imageName, handler, view);
        executor.execute(localThread);
      }
    }
    else
    {
      handler.post(new DefaultBackgroundRunnable(view));
    }
  }

  /**
   * Passes the URL first and the token that replaces "xgsize" second to ImageCache.cacheImage.
   */
  public static boolean cacheImage(String imgangle, String src, Context ctx)
  {
    return ImageCache.cacheImage(imgangle, src, ctx);
  }
}
