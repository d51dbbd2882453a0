package com.brasanix.android.api2;

import com.brasanix.android.model.Notification2;

public abstract interface AppDetailApi {
	public abstract Notification2 getAppDetail(int userId, int appId);
}
