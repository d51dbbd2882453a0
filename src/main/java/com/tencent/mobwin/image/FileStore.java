/*
 * Locates the on-device folder for downloaded ad images and reads cached image files back from it.
 * readBitmapFile resolves the fixed /Tencent/MobWIN/ folder through getBitmapDir, which picks
 * external storage when it can.
 */
package com.tencent.mobwin.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileStore
{
  public static String getBitmapDir(Context context, String subDir)
  {
    String path;
    // External storage is used only when it is mounted and writable. The folder is created on
    // first use, and its modification time is saved in the mobwin preferences as
    // MOBWIN_FILE_CREATE_TIME.
    if (("mounted".equals(Environment.getExternalStorageState())) && (Environment.getExternalStorageDirectory().canWrite()))
    {
      File dir = new File(Environment.getExternalStorageDirectory().getPath() + subDir);
      if (!dir.exists())
      {
        dir.mkdirs();
        long createTime = dir.lastModified();
        SharedPreferences.Editor editor = context.getSharedPreferences("mobwin", Context.MODE_PRIVATE).edit();
        editor.putLong("MOBWIN_FILE_CREATE_TIME", createTime);
        editor.commit();
      }
      path = dir.getAbsolutePath();
      if (!path.endsWith("/"))
        path = path + "/";
    }
    else
    {
      // The fallback folder is not created here and gets no slash added. For example, files dir
      // /data/app/files plus /Tencent/MobWIN/ gives /data/app/files/Tencent/MobWIN/.
      String filesPath = context.getFilesDir().getAbsolutePath();
      String trimmedPath = filesPath.endsWith("/") ? filesPath.substring(0, filesPath.length() - 1) : filesPath;
      path = trimmedPath + subDir;
    }
    return path;
  }

  public static byte[] readBitmapFile(String fileName, Context context)
  {
    File file;
    try
    {
      String path = getBitmapDir(context, "/Tencent/MobWIN/") + fileName;
      DebugLog.logVerbose("OperateCard:", "readAdBitmap 1:read bitmap:" + path);
      file = new File(path);
      if (!file.exists())
        return null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
    byte[] data = null;
    try
    {
      DataInputStream stream = new DataInputStream(new FileInputStream(file));
      // Sizes the buffer from available() and fills it with a single read. An IOException after
      // this point returns the array as far as it was filled.
      data = new byte[stream.available()];
      stream.read(data);
      stream.close();
      return data;
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      return null;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return data;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }
}
