package com.tencent.mobwin.image.http;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * One GET request. Queued tasks run one at a time on a background thread; the response of a 200
 * reply goes to the listener's onResponse, anything else to its onError with the HTTP status, or
 * with -1 when no reply came or the listener could not handle it.
 */
public final class RequestTask
  implements Runnable
{
  private static final ExecutorService queue = Executors.newSingleThreadExecutor();
  public final Handler handler;
  public int type;
  public final String url;
  private final ResponseListener listener;

  public RequestTask(String url, ResponseListener listener, Handler handler)
  {
    this.url = url;
    this.listener = listener;
    this.handler = handler;
  }

  public static void enqueue(RequestTask task)
  {
    queue.execute(task);
  }

  @Override
  public final void run()
  {
    DefaultHttpClient client = new DefaultHttpClient();
    try
    {
      HttpResponse response = client.execute(new HttpGet(this.url));
      int code = response.getStatusLine().getStatusCode();
      if (code == 200)
        this.listener.onResponse(response, this);
      else
        this.listener.onError(code, this);
    }
    catch (Exception e)
    {
      this.listener.onError(-1, this);
    }
    finally
    {
      client.getConnectionManager().shutdown();
    }
  }
}
