/*
 * Stores a batch of hall events in the status database on a background thread. It clears earlier
 * events only when mode is 1, then records the current time under update-time slot 7.
 */
package com.brasanix.android.api;

import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.lib.android.cache.DateFormatter;

import java.util.List;

final class ListUpdateThread extends Thread {
	final SocialActionApiImpl owner;
	private final int mode;
	private final int offset;
	private final List items;

	ListUpdateThread(SocialActionApiImpl owner, int mode, int offset,
			List items) {
		this.owner = owner;
		this.mode = mode;
		this.offset = offset;
		this.items = items;
	}

	@Override
	public final void run() {

		if (this.mode == 1) {
			StatusDatabase.getInstance(owner.context).clearHallEvents();
		}

		// Events are saved without a position index.
		StatusDatabase.getInstance(owner.context).saveHallEvents(
				this.items);

		StatusDatabase.getInstance(owner.context).saveUpdateTime(
				7, DateFormatter.formatNow());
	}
}
