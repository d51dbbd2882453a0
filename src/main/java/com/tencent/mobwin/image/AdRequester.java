/*
 * Builds image download requests and turns raw HTTP response bodies into protocol response objects
 * for the callbacks. fetch queues a RequestTask whose ImageCallback reports through the caller's
 * Handler. ApiCallback uses readStream and decodeResponse, which picks the response struct from
 * the task's numeric type. The five response structs are static fields, so every instance shares
 * them.
 */
package com.tencent.mobwin.image;

import MobWin.ResActivateApp;
import MobWin.ResAppLaunch;
import MobWin.ResClickAD;
import MobWin.ResGetAD;
import MobWin.ResReportAdPlayInfo;

import android.content.Context;
import android.os.Handler;

import com.a.a.a.c;
import com.tencent.mobwin.image.http.RequestTask;
import com.tencent.mobwin.image.http.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class AdRequester
{
  static ResActivateApp activateRes = new ResActivateApp();
  static ResClickAD clickRes;
  static ResGetAD adRes = new ResGetAD();
  static ResAppLaunch launchRes = new ResAppLaunch();
  static ResReportAdPlayInfo playInfoRes;
  private static int requestType = 1;
  /**
   * Listener for API requests, which turns each RequestTask type into its own handler messages.
   */
  ResponseListener callback = new ApiCallback(this);

  static
  {
    playInfoRes = new ResReportAdPlayInfo();
    clickRes = new ResClickAD();
  }

  public AdRequester()
  {
  }

  // Decodes the "res" entry of a response into the struct matching the request type
  static com.a.b.a.f decodeResponse(byte[] data, int type)
  {
    if (data != null)
    {
      c packet = new c();
      packet.a("UTF-8");
      packet.a(data);
      // Type codes are 1 app launch, 2 get ad, 3 play report, 4 click and 6 activate; code 5, any
      // other code and null data all yield null.
      switch (type)
      {
      case 1:
        return (com.a.b.a.f)packet.a("res", launchRes);
      case 2:
        return (com.a.b.a.f)packet.a("res", adRes);
      case 3:
        return (com.a.b.a.f)packet.a("res", playInfoRes);
      case 4:
        return (com.a.b.a.f)packet.a("res", clickRes);
      case 6:
        return (com.a.b.a.f)packet.a("res", activateRes);
      default:
        break;
      }
    }
    return null;
  }

  /**
   * Returns the whole stream as bytes, read one byte at a time until -1. A null stream or any read
   * error gives null, and bytes read so far are discarded.
   */
  static byte[] readStream(InputStream stream)
  {
    byte[] data;
    if (stream == null)
    {
      data = null;
    }
    else
    {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      try
      {
        while (true)
        {
          int read = stream.read();
          if (read == -1)
            return buffer.toByteArray();
          buffer.write(read);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        try
        {
          buffer.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      data = null;
    }
    return data;
  }

  public final void fetch(Context context, String url, Handler handler)
  {
    // Runs asynchronously: ImageCallback saves the body and posts the result to handler.
    RequestTask.enqueue(new RequestTask(url, new ImageCallback(this, context, handler), handler));
  }
}
