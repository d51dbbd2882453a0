/*
 * Writes a batch of hall statuses to the status database on a background thread. When mode is 1 it
 * first empties the stored statuses. It then stamps update-time slot 4 with the current time.
 */
package com.brasanix.android.api;

import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.lib.android.cache.DateFormatter;

import java.util.List;

final class IndexedUpdateThread extends Thread {
	final SocialActionApiImpl owner;
	private final int mode;
	private final int offset;
	private final int position;
	private final List items;

	IndexedUpdateThread(SocialActionApiImpl owner, int mode, int offset,
			int position, List items) {
		this.owner = owner;
		this.mode = mode;
		this.offset = offset;
		this.position = position;
		this.items = items;
	}

	@Override
	public final void run() {

		// Any mode other than 1 adds rows to the existing statuses instead of replacing them.
		if (this.mode == 1) {
			StatusDatabase.getInstance(owner.context).clearHallStatuses();
		}

		StatusDatabase.getInstance(owner.context).saveHallStatuses(
				this.position, this.items);

		StatusDatabase.getInstance(owner.context).saveUpdateTime(
				4, DateFormatter.formatNow());
	}
}
