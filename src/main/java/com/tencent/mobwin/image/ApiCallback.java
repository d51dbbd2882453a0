/*
 * Turns the outcome of API requests into Handler messages, switching on the task's type (1 launch,
 * 2 get ad, 3 play report, 4 click, 6 activate). onResponse reads the body with
 * AdRequester.readStream and decodes it with AdRequester.decodeResponse. It sends a success
 * message when the result field is 0. onError sends a failure message that carries the error code.
 * Tasks without a handler are ignored in both paths, so their bodies are never read.
 */
package com.tencent.mobwin.image;

import MobWin.ResActivateApp;
import MobWin.ResAppLaunch;
import MobWin.ResClickAD;
import MobWin.ResGetAD;
import MobWin.ResReportAdPlayInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobwin.image.http.RequestTask;
import com.tencent.mobwin.image.http.ResponseListener;

import org.apache.http.HttpResponse;

final class ApiCallback
  implements ResponseListener
{
  final AdRequester owner;

  ApiCallback(AdRequester owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onError(int code, RequestTask task)
  {
    // The message what depends on the type: type 1 sends 4, type 6 sends 2, type 2 sends 6 and
    // type 3 sends 12, each with the code in arg1. Type 4 sends 10 with no argument, and type 5 or
    // an unknown type sends nothing.
    Handler handler = task.handler;
    Message message;
    if (handler != null)
    {
      switch (task.type)
      {
      case 5:
      default:
        return;
      case 1:
        message = handler.obtainMessage(4);
        message.arg1 = code;
        handler.sendMessage(message);
        return;
      case 6:
        message = handler.obtainMessage(2);
        message.arg1 = code;
        handler.sendMessage(message);
        return;
      case 2:
        message = handler.obtainMessage(6);
        message.arg1 = code;
        handler.sendMessage(message);
        return;
      case 3:
        message = handler.obtainMessage(12);
        message.arg1 = code;
        handler.sendMessage(message);
        return;
      // Type 4 falls through to the empty message 10, so click failures carry no code.
      case 4:
      }
      handler.sendEmptyMessage(10);
    }
  }

  @Override
  public final void onResponse(HttpResponse response, RequestTask task)
    throws RequestException
  {
    try
    {
      Handler handler = task.handler;
      if (handler != null)
      {
        byte[] data = AdRequester.readStream(response.getEntity().getContent());
        // On success, type 1 sends 3 with the ResAppLaunch in obj, type 2 sends 5 with the
        // ResGetAD in obj, type 3 sends 11, type 4 sends 9 and type 6 sends 1.
        switch (task.type)
        {
        case 1:
        {
          ResAppLaunch launch = (ResAppLaunch)AdRequester.decodeResponse(data, 1);
          if (handler != null)
          {
            if ((launch != null) && (launch.result == 0))
            {
              Message message = handler.obtainMessage(3);
              message.arg1 = launch.result;
              message.obj = launch;
              handler.sendMessage(message);
              break;
            }
            // Failure uses what 4, the same as onError uses for type 1, with the server result in
            // arg1.
            Message message = handler.obtainMessage(4);
            message.arg1 = launch.result;
            handler.sendMessage(message);
          }
          break;
        }
        case 2:
          try
          {
            DebugLog.logVerbose("IORY", "开始解码时间：" + System.currentTimeMillis());
            ResGetAD ad = (ResGetAD)AdRequester.decodeResponse(data, 2);
            DebugLog.logVerbose("IORY", "解码结束时间：" + System.currentTimeMillis());
            DebugLog.logVerbose("LinkData", "get ad:" + ad);
            if ((ad != null) && (ad.result == 0))
            {
              Message message = handler.obtainMessage(5);
              message.arg1 = ad.result;
              message.obj = ad;
              handler.sendMessage(message);
              break;
            }
            // This is the same what 6 that a network error sends for type 2, so the receiver
            // treats both as a failed ad fetch.
            Message message = handler.obtainMessage(6);
            message.arg1 = ad.result;
            handler.sendMessage(message);
            break;
          }
          catch (Exception e)
          {
            throw new RequestException();
          }
        case 3:
          try
          {
            ResReportAdPlayInfo playInfo = (ResReportAdPlayInfo)AdRequester.decodeResponse(data, 3);
            // Play reports and clicks send nothing when the result is nonzero.
            if ((playInfo != null) && (playInfo.result == 0))
              handler.sendEmptyMessage(11);
            break;
          }
          catch (Exception e)
          {
            throw new RequestException();
          }
        case 4:
          try
          {
            ResClickAD click = (ResClickAD)AdRequester.decodeResponse(data, 4);
            if ((click != null) && (click.getResult() == 0))
              handler.sendEmptyMessage(9);
            break;
          }
          catch (Exception e)
          {
            throw new RequestException();
          }
        case 6:
          try
          {
            ResActivateApp activate = (ResActivateApp)AdRequester.decodeResponse(data, 6);
            if ((activate != null) && (activate.result == 0))
            {
              handler.sendEmptyMessage(1);
              break;
            }
            // Uses the same what 2 as onError does for type 6.
            Message message = handler.obtainMessage(2);
            message.arg1 = activate.result;
            handler.sendMessage(message);
            break;
          }
          catch (Exception e)
          {
            throw new RequestException();
          }
        default:
          break;
        }
      }
    }
    catch (Exception e)
    {
      // Any failure, decoding included, is rethrown as a RequestException without its cause.
      throw new RequestException();
    }
  }
}
