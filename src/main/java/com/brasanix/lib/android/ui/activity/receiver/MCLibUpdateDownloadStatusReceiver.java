package com.brasanix.lib.android.ui.activity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brasanix.lib.android.ui.activity.adapter.DownloadListAdapter;

/**
 * Redraws the download list on each "com.brasanix.service.download.msg" broadcast of the download
 * monitor service.
 */
public class MCLibUpdateDownloadStatusReceiver extends BroadcastReceiver {

	private DownloadListAdapter adapter;

	public MCLibUpdateDownloadStatusReceiver(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Takes the adapter that the screen builds once its lists are loaded.
	 */
	public final void bindAdapter(DownloadListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
