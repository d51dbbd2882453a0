/*
 * Declares the settings an ad view accepts: app id, event listener, update time, refresh, test
 * mode and cache size. It also declares starting fullscreen playback and downloading an ad.
 */
package com.norvivia;

public interface AdView {
	
	public static final int FORM_MODE = 0x00;
	public static final int INSIDE_TEST_MODE = 0x01;
	public static final int PUBLIC_TEST_MODE = 0x02;

	public static final int REQUEST_CODE = 0xff0011;
	/**
	 * FullScreenAdActivity passes this value to setResult each time it finishes.
	 */
	public static final int RESULT_CODE = 0xff0012;
	
	/**
	 * 设置媒体ID
	 */
	void setAppId(String appId);
	
	/**
	 * 设置回调接口
	 */
	void setNorviViaAdListener(NorviViaAdListener listener);
	
	/**
	 * 设置广告更新时间
	 */
	void setUpdateTime(long time);

	/**
	 * 是否可以刷新广告
	 */
	void setRefresh(boolean refresh);

	/**
	 * 是否使用测试环境
	 */
	void setTestMode(boolean testMode);

	/**
	 * 设置缓存大小
	 */
	void setCacheSize(int size);

	/**
	 * 开始播放全屏广告
	 */
	void playFullscreenAd();

	/**
	 * 下载广告
	 */
	void downloadAd();
	
}
