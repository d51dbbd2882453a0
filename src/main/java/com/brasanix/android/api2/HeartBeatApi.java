/*
 * Sends one status report for a user and returns the parsed reply.
 */
package com.brasanix.android.api2;

import android.content.Context;

import com.brasanix.android.model.PageResult;

public abstract interface HeartBeatApi {
	public abstract PageResult sendHeartBeat(Context context, int userId,
			boolean isViewing);
}
