package com.ralrorix.http;

/**
 * HTTP连接状态的回调
 */
public interface HttpCallback {
	/**
	 * 状态改变时调用
	 * 
	 * @param task
	 *            HTTP连接对象
	 * @param state
	 *            -1等待, -2连接中, -3错误, -4无网络, 其他为HTTP响应码
	 */
	void onResponse(HttpTask task, int state);
}
