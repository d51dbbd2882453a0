package com.brasanix.android.api.config;

public interface PathConfig {

	public abstract String getBasePath();

	public abstract String getTempPath();

	public abstract String getCachePath();

}
