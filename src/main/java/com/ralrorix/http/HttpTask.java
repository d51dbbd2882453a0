package com.ralrorix.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP连接任务的基类: 状态、错误、响应头、响应流和回调
 */
public abstract class HttpTask {
	private Context context;
	private RequestParams params;
	private int status; // -1等待, -2连接中, -3错误, -4无网络, 其他为HTTP响应码
	private Exception error;
	private Map headers;
	private InputStream stream;
	private HttpCallback callback;

	public HttpTask(Context ctx, RequestParams params) {
		this.context = ctx;
		this.params = params;
	}

	public abstract void execute();

	public abstract void cancel();

	/**
	 * 等待或连接中
	 */
	public final boolean isRunning() {
		return status == -1 || status == -2;
	}

	public final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 设置状态并通知回调
	 */
	public final void setStatus(int status) {
		this.status = status;
		if (callback != null)
			callback.onResponse(this, status);
	}

	public final int getStatus() {
		return status;
	}

	public final int getResponseCode() {
		return status;
	}

	public final void setError(Exception error) {
		this.error = error;
	}

	public final Exception getError() {
		return error;
	}

	public final Exception getException() {
		return error;
	}

	/**
	 * 超时秒数
	 */
	public final float getTimeout() {
		return 30.0f;
	}

	/**
	 * 系统设置的HTTP代理, 没有时为null
	 */
	public final ProxyConfig getProxy() {
		String host = android.net.Proxy.getDefaultHost();
		return host == null ? null : new ProxyConfig(host);
	}

	public final RequestParams getParams() {
		return params;
	}

	public final RequestParams getRequest() {
		return params;
	}

	/**
	 * 响应头名称不区分大小写
	 */
	public final void setResponseHeaders(Map headers) {
		this.headers = null;
		if (headers != null) {
			this.headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
			this.headers.putAll(headers);
		}
	}

	public final Map getHeaders() {
		return headers;
	}

	public final void setResponseStream(InputStream stream) {
		this.stream = stream;
	}

	public final InputStream getInputStream() {
		return stream;
	}

	public final void setCallback(HttpCallback callback) {
		this.callback = callback;
	}

	/**
	 * 关闭响应流
	 */
	public final void close() {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 清除上次的结果, 以便再次调度
	 */
	public final void reset() {
		close();
		headers = null;
		stream = null;
		error = null;
		status = 0;
	}
}
