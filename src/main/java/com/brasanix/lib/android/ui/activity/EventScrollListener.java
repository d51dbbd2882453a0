/*
 * Frees cached bitmaps for event rows far from the screen. onScroll only records the visible
 * range; when scrolling stops, image locations within 10 rows of that range are kept, and those of
 * rows outside are passed to the adapter's image cache to recycle.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class EventScrollListener implements AbsListView.OnScrollListener {
    final MCLibEventBundleActivity owner;
    private int firstVisible;
    private int visibleCount;
    private int totalCount;
	private Vector loadedUrls;

    EventScrollListener(MCLibEventBundleActivity activity) {
        owner = activity;
    }

    /**
     * The kept window is [max(0, first-10), min(total, first+visible+10)); first=25, visible=5,
     * total=60 gives rows 15 to 39.
     */
    private void updateLoadedUrls() {
		loadedUrls = new Vector();
		int i = 10;
		int j = 0;
		int k;
		if (firstVisible - i > 0)
			j = firstVisible - i;
		if (firstVisible + visibleCount + i < totalCount)
			k = firstVisible + visibleCount + i;
		else
			k = totalCount;
		for (; j < k; j++) {
			if (owner.eventList.get(j).getLocation() != null && (!owner.eventList.get(j).getLocation().equals("")))
				loadedUrls.add(owner.eventList.get(j).getLocation());
		}
	}

	/**
	 * Collects locations from rows before the window that are not already kept, or returns null
	 * when first-10 is not positive; with first=25, rows 0 to 14 are scanned.
	 */
	private List<String> urlsBeforeVisible() {
		int i = 10;
		List<String> after;
		if (firstVisible - i > 0) {
			after = new ArrayList();
			String url;
			int k;
			for (k = 0; k < firstVisible - i; k++) {
				if (owner.eventList.get(k).getLocation() != null
						&& (!owner.eventList.get(k).getLocation().equals(""))
						&& !loadedUrls.contains(url = owner.eventList.get(k).getLocation()))
					after.add(url);
			}
			return after;
		} else {
			return null;
		}
	}

	/**
	 * Returns null when 10 or fewer rows follow the visible range; with the numbers above, rows 40
	 * to 59 are scanned.
	 */
	private List<String> urlsAfterVisible() {
		int i = 10;
		List<String> before;
		if (totalCount - (firstVisible + visibleCount) > i) {
			before = new ArrayList();
			String url;
			int k;
			for (k = i + (firstVisible + visibleCount); k < totalCount; k++) {
				if (owner.eventList.get(k).getLocation() != null
						&& (!owner.eventList.get(k).getLocation().equals(""))
						&& !loadedUrls.contains(url = owner.eventList.get(k).getLocation()))
					before.add(url);
			}
			return before;
		} else {
			return null;
		}
	}

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		firstVisible = i;
		visibleCount = j;
		totalCount = k;
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
		// 0 is AbsListView.SCROLL_STATE_IDLE, so the work runs only when scrolling stops.
		if (i == 0) {
			List<String> lastUrls = new ArrayList();
			updateLoadedUrls();
			List<String> beforeVisible = urlsBeforeVisible();
			List<String> afterVisible = urlsAfterVisible();
			if (beforeVisible != null)
				lastUrls.addAll(beforeVisible);
			if (afterVisible != null)
				lastUrls.addAll(afterVisible);
			// Indexing assumes owner.eventList holds at least totalCount rows.
			owner.adapter.imageCache.recycleBitmaps(lastUrls);
		}
    }
}
