/*
 * Handles the response of an image download. It saves the body to the MobWIN image folder under a
 * file name derived from the URL, then posts the image to the Handler. PictureManager later finds
 * the saved file through FileStore.readBitmapFile, because both use FileNames.toLocalFileName on
 * the same URL.
 */
package com.tencent.mobwin.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mobwin.image.http.RequestTask;
import com.tencent.mobwin.image.http.ResponseListener;
import com.tencent.mobwin.utils.FileNames;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpResponse;

final class ImageCallback
  implements ResponseListener
{
  private final Context context;
  private final Handler handler;
  final AdRequester owner;
  private final int type;

  ImageCallback(AdRequester owner, Context context, Handler handler)
  {
    this.owner = owner;
    this.context = context;
    // type is fixed at 2 here, so onResponse always posts what 17.
    this.type = 2;
    this.handler = handler;
  }

  @Override
  public final void onError(int code, RequestTask task)
  {
    // Download failures post what 8 with the error code in arg1.
    Message message = this.handler.obtainMessage(8);
    message.arg1 = code;
    this.handler.sendMessage(message);
  }

  @Override
  public final void onResponse(HttpResponse response, RequestTask task)
    throws RequestException
  {
    try
    {
      byte[] data = AdRequester.readStream(response.getEntity().getContent());
      String fileName = FileNames.toLocalFileName(task.url);
      Context ctx = this.context;
      try
      {
        String dirPath = FileStore.getBitmapDir(ctx, "/Tencent/MobWIN/");
        DebugLog.logVerbose("OperateCard:", "saveAdBitmap 1:save bitmap:" + dirPath + fileName);
        File dir = new File(dirPath);
        try
        {
          // This is needed for the internal-storage fallback, which getBitmapDir does not create.
          // It repeats the same MOBWIN_FILE_CREATE_TIME record.
          if (!dir.exists())
          {
            dir.mkdirs();
            long createTime = dir.lastModified();
            SharedPreferences.Editor editor = ctx.getSharedPreferences("mobwin", Context.MODE_PRIVATE).edit();
            editor.putLong("MOBWIN_FILE_CREATE_TIME", createTime);
            editor.commit();
          }
          File file = new File(dirPath, fileName);
          // Any old copy is replaced. Write errors are only printed, and the image is still posted
          // below.
          if (file.exists())
            file.delete();
          file.createNewFile();
          FileOutputStream stream = new FileOutputStream(file);
          stream.write(data);
          stream.flush();
          stream.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      Message message = Message.obtain();
      if (this.type == 1)
      {
        message.what = 13;
      }
      else if (this.type == 2)
      {
        message.what = 17;
      }
      else if (this.type == 3)
      {
        message.what = 15;
      }
      else
      {
        message.what = 7;
      }
      // The GIF test uses the URL's file name and ignores case, so a.GIF counts. Other images are
      // decoded, and obj is null if decoding fails.
      if (FileNames.getFileName(task.url).toLowerCase().endsWith(".gif"))
      {
        // GIFs are passed on as raw bytes
        message.arg1 = 1;
        message.obj = data;
      }
      else
      {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        message.arg1 = 0;
        message.obj = bitmap;
      }
      Bundle bundle = new Bundle();
      // The url lets the receiver tell which request this result answers.
      bundle.putString("url", task.url);
      message.setData(bundle);
      this.handler.sendMessage(message);
    }
    catch (Exception e)
    {
      throw new RequestException();
    }
  }
}
