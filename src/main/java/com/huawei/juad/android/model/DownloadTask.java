/*
 * Mutable record of one app download's state. The download classes change it and then save it back
 * through TaskRegistry. Boolean flags start false, and the mark methods only ever set them to
 * true. Only url and active can be read back through this class.
 */
package com.huawei.juad.android.model;

/**
 * 앱 다운로드 태스크 정보
 */
public final class DownloadTask {
	private String url;
	private boolean active = false;
	private String appName;
	private String fileName;
	private boolean installed = false;
	private boolean ready = false;
	private boolean opened = false;
	private boolean notified = false;
	private String packageName;
	
	public final String getUrl() {
		return url;
	}
	
	public final void setUrl(String paramUrl) {
		url = paramUrl;
	}
	
	public final void setActive(final boolean paramBoolean) {
		active = paramBoolean;
	}
	
	public final void setAppName(final String paramString) {
		appName = paramString;
	}
	
	public final boolean isActive(){
		return active;
	}
	
	public final void markInstalled() {
		installed = true;
	}
	
	public final void setFileName(final String paramString) {
		fileName = paramString;
	}
	
	public final void markOpened() {
		opened = true;
	}
	
	public final void setPackageName(final String s) {
		packageName = s;
	}
	
	public final void markNotified() {
		notified = true;
	}
}
