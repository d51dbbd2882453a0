/*
 * Saves a batch of hall topics to the status database on a background thread. When mode is 1 it
 * first clears the stored topics. It then records the current time under update-time slot 5.
 */
package com.brasanix.android.api;

import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.lib.android.cache.DateFormatter;

import java.util.List;

final class RangeUpdateThread extends Thread {
	final SocialActionApiImpl owner;
	private final int mode;
	private final int offset;
	private final int position;
	private final List items;

	RangeUpdateThread(SocialActionApiImpl owner, int mode, int offset,
			int position, List items) {
		this.owner = owner;
		this.mode = mode;
		this.offset = offset;
		this.position = position;
		this.items = items;
	}

	@Override
	public final void run() {

		if (this.mode == 1) {
			StatusDatabase.getInstance(owner.context).clearHallTopics();
		}

		// The position goes to the database along with the items. With mode 1 the table is already
		// empty when this write runs.
		StatusDatabase.getInstance(owner.context).saveHallTopics(
				this.position, this.items);

		StatusDatabase.getInstance(owner.context).saveUpdateTime(
				5, DateFormatter.formatNow());
	}
}
