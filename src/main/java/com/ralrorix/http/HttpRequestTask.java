/*
 * Runs one HttpTask over Apache HttpClient and reports progress through status codes the rest of
 * the package reads: -4 no network, -2 connecting, -3 error or cancelled, and the HTTP status on
 * success. execute builds a GET or POST from RequestParams, applies the timeout, proxy and
 * headers, and publishes the response headers and open stream before the status. cancel shuts the
 * client down.
 */
package com.ralrorix.http;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * 一个HTTP网络请求任务对象, 也是一个HTTP连接对象
 */
public final class HttpRequestTask extends HttpTask {
	/**
	 * 初始化
	 * 
	 * @param ctx
	 *            上下文对象
	 * @param params
	 *            请求参数
	 */
	public HttpRequestTask(Context ctx, RequestParams params) {
		super(ctx, params);
	}

	/**
	 * A new client is created on each execute and kept here so cancel can shut down its connection
	 * manager.
	 */
	private HttpClient httpClient;

	/**
	 * 开始执行网络请求, 结果通过状态、响应头和响应流返回
	 */
	@Override
	public final void execute() {
		if (!isRunning())
			return;

		if (!isNetworkAvailable()) {
			setStatus(-4); // network unavailable
			return;
		}

		setError(null);
		setStatus(-2); // connecting

		httpClient = new DefaultHttpClient();
		final float timeout = getTimeout();

		// getTimeout is in seconds: 2.5 becomes 2500 ms for both the socket and connect timeouts.
		// A value of 0 or less keeps the client defaults.
		if (timeout > 0.0f) {
			httpClient.getParams().setParameter(
					HttpConnectionParams.SO_TIMEOUT, (int) (timeout * 1000));
			httpClient.getParams().setParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT,
					(int) (timeout * 1000));
		}

		ProxyConfig proxy = getProxy();
		if (proxy != null) {
			HttpHost proxyHost = new HttpHost(proxy.getHost(), proxy.getPort(),
					"http");
			httpClient.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, proxyHost);
		}

		final RequestParams params = getParams();
		HttpUriRequest request;

		// Method 0 is a GET with the query appended to the URL; any other value POSTs the query as
		// the body to the bare URL.
		if (params.getMethod() == 0) {
			request = new HttpGet(params.toString());
		} else {
			HttpPost post = new HttpPost(params.getUrl());
			request = post;

			try {
				String requestEntity = params.buildQuery();
				post.setEntity(new StringEntity(requestEntity));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// add request headers
		final Map headers = params.getHeaders();
		for (final Iterator itr = headers.keySet().iterator(); itr.hasNext();) {
			String key = itr.next().toString();
			request.addHeader(key, headers.get(key).toString());
		}

		try {
			HttpResponse response = httpClient.execute(request);
			final int status = response.getStatusLine().getStatusCode();

			// copy response headers
			HashMap head = new HashMap();
			final Header[] respHeaders = response.getAllHeaders();
			for (int i = 0; i < respHeaders.length; i++) {
				head.put(respHeaders[i].getName(), respHeaders[i].getValue());
				
			}
			// Headers and stream are set before the status, so code reacting to the status finds
			// them ready. The stream is left open for the reader.
			setResponseHeaders(head);
			// response content
			setResponseStream(response.getEntity().getContent());
			setStatus(status);
		} catch (Exception e) {
			setError(e);
			setStatus(-3); // error
		}
	}

	/**
	 * 关闭网络连接
	 */
	@Override
	public final void cancel() {
		if (!isRunning())
			return;

		if (httpClient != null)
			httpClient.getConnectionManager().shutdown();

		// Status -3 makes TaskQueue.removeCancelled drop the task and makes QueueWorker skip it.
		setResponseHeaders(null);
		setResponseStream(null);
		setError(null);
		setStatus(-3); // error
	}
}
