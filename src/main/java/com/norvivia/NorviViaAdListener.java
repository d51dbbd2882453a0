package com.norvivia;

/**
 * Callback through which the ad view reports its events.
 */
public interface NorviViaAdListener {

	/**
	 * 监听各种事件
	 * @param eventCode {@link NorviViaEventCode}
	 */
	void onEvent(AdView adView, NorviViaEventCode eventCode);
}
