package com.tencent.mobwin.image.http;

import com.tencent.mobwin.image.RequestException;

import org.apache.http.HttpResponse;

/**
 * Receives the outcome of a RequestTask: the response of a successful GET, or an error code.
 */
public interface ResponseListener
{
  void onError(int code, RequestTask task);

  void onResponse(HttpResponse response, RequestTask task)
    throws RequestException;
}
