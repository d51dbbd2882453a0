/*
 * Fetches the detail record for one app, given a user id and an app id.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.AppDetail;

public abstract interface AppDetailApi {
	public abstract AppDetail getAppDetail(int userId, int appId);
}
