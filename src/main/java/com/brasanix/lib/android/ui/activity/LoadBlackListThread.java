package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of 10 black list entries off the UI thread and passes the merged list to the
 * activity.
 */
final class LoadBlackListThread extends Thread {

	LoadBlackListThread(MCLibBlackListActivity mcLibBlackListActivity,
			int i) {
		activity = mcLibBlackListActivity;
		mode = i;
		pageSize = 10;
	}

	public final void run() {
		List list = new ArrayList();
		// Mode 1 is a refresh, so an empty list is posted first and takes the old one's place; the old
		// one is left as it is, since the list view may still be showing it.
		if (mode == 1) {
			activity.handler.sendEmptyMessage(4);
			Message message = activity.handler.obtainMessage(5,
					list);
			activity.handler.sendMessage(message);
			if (activity.blackList != null) {
				activity.blackList = list;
			}
		}
		List mcForumHot = activity.loadPage(mode, pageSize);
		if (mcForumHot != null && mcForumHot.size() > 0 && mode == 1) {
			activity.handler.sendEmptyMessage(3);
			list = mcForumHot;
		} else if (mcForumHot != null && mcForumHot.size() > 0) {
			// Appending keeps existing rows but drops the last one first, which is treated as a
			// trailing footer row.
			list.addAll(activity.blackList);
			list.remove(-1 + list.size());
			list.addAll(mcForumHot);
		} else if (activity.blackList != null && activity.blackList.size() > 0) {
			list.addAll(activity.blackList);
			list.remove(-1 + list.size());
		}
		MCLibBlackListActivity.sendListMessage(activity, list);
	}

	private final int mode;
	private final int pageSize;
	final MCLibBlackListActivity activity;
}
