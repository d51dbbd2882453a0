/*
 * Frees bitmaps for rows far from the screen once the list stops scrolling. onScroll keeps the
 * latest visible range in fields. When scrolling goes idle, onScrollStateChanged rebuilds the set
 * of image keys within 10 rows of that range and collects the keys of every row outside it,
 * skipping any key a nearby row also uses. The collected keys go to the grid adapter's imageLoader
 * for list types 2 and 3, or to the list adapter's imageCache for types 4 and 5. Types 2 and 3 use
 * user icons from dataList; types 4 and 5 use post locations from itemList, and type 4 adds
 * tag+link keys for each post and its parent.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class ListScrollListener implements AbsListView.OnScrollListener {
    /**
     * Image keys of the rows inside the kept window; rebuilt on each idle and read by both collect
     * methods to exclude shared keys.
     */
    private Vector preloadedItems;
    /**
     * The last values from onScroll: first visible position, number of visible rows and total row
     * count.
     */
    private int firstVisible;
    private int visibleCount;
    private int totalCount;

    ListScrollListener(MCLibUserHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The kept window is [firstVisible - 10, firstVisible + visibleCount + 10), clamped to 0 and
     * totalCount. Example: first 30, visible 8, total 100 gives rows 20 to 47; with first 5 the
     * start clamps to 0, and with total 40 the end clamps to 40.
     */
    private void recordVisibleItems() {
        preloadedItems = new Vector();
        int i = firstVisible + visibleCount + 10;
        int j = 0;
        if (firstVisible - 10 > 0) {
            j = firstVisible - 10;
        }
        if (i >= totalCount) {
            i = totalCount;
        }

        if (activity.listType == 3 || activity.listType == 2) {
            for (int k = j; k < i; k++) {
                // Null or empty icons are skipped, so a row without an image adds no key.
                if ((((UserProfile) activity.dataList.get(k)).getIcon() != null) && !((UserProfile) activity.dataList.get(k)).getIcon().equals("")) {
                    preloadedItems.add(((UserProfile) activity.dataList.get(k)).getIcon());
                }
            }
        } else if (activity.listType == 5 || activity.listType == 4) {
            for (int l = j; l < i; l++) {
                if (((Post) activity.itemList.get(l)).getLocation() != null && !((Post) activity.itemList.get(l)).getLocation().equals("")) {
                    preloadedItems.add(((Post) activity.itemList.get(l)).getLocation());
                }
                // Type 4 rows also carry images keyed by tag+link, for the post and, when present,
                // for its parent post.
                if (activity.listType == 4) {
                    // The image key is getTag concatenated with getLink; with string
                    // concatenation it is never null, and a null part appears as the text "null".
                    String imgUrl = ((Post) activity.itemList.get(l)).getTag() + ((Post) activity.itemList.get(l)).getLink();
                    if (imgUrl != null && !imgUrl.equals("")) {
                        preloadedItems.add(imgUrl);
                    }

                    if (((Post) activity.itemList.get(l)).getParent() != null) {
                        imgUrl = ((Post) activity.itemList.get(l)).getParent().getTag() + ((Post) activity.itemList.get(l)).getParent().getLink();

                        if (imgUrl != null && !imgUrl.equals("")) {
                            preloadedItems.add(imgUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the keys of rows 0 through firstVisible - 11, that is, everything before the kept
     * window, or null when the window already starts at row 0. Example: firstVisible 30 scans rows
     * 0 to 19; firstVisible 10 gives 0, which is not above 0, so the result is null.
     */
    private List collectItemsBefore() {
        ArrayList arraylist = null;
        if (firstVisible - 10 > 0) {
            arraylist = new ArrayList();
            if (activity.listType == 3 || activity.listType == 2) {
                for (int i = 0; i < firstVisible - 10; i++) {
                    // The contains check keeps a key that a kept row still uses off the recycle
                    // list.
                    if ((((UserProfile) activity.dataList.get(i)).getIcon() != null) && !((UserProfile) activity.dataList.get(i)).getIcon().equals("") && !preloadedItems.contains(((UserProfile) activity.dataList.get(i)).getIcon())) {
                        arraylist.add(((UserProfile) activity.dataList.get(i)).getIcon());
                    }
                }

            } else if (activity.listType == 5 || activity.listType == 4) {
                for (int j = 0; j < firstVisible - 10; j++) {
                    if (((Post) activity.itemList.get(j)).getLocation() != null && !((Post) activity.itemList.get(j)).getLocation().equals("") && !preloadedItems.contains(((Post) activity.itemList.get(j)).getLocation())) {
                        arraylist.add(((Post) activity.itemList.get(j)).getLocation());
                    }
                    if (activity.listType == 4) {
                        String imgUrl = ((Post) activity.itemList.get(j)).getTag() + ((Post) activity.itemList.get(j)).getLink();

                        if (imgUrl != null && !imgUrl.equals("") && !preloadedItems.contains(imgUrl)) {
                            arraylist.add(imgUrl);
                        }

                        if (((Post) activity.itemList.get(j)).getParent() != null) {
                            imgUrl = ((Post) activity.itemList.get(j)).getParent().getTag() + ((Post) activity.itemList.get(j)).getParent().getLink();

                            if (imgUrl != null && !imgUrl.equals("") && !preloadedItems.contains(imgUrl)) {
                                arraylist.add(imgUrl);
                            }
                        }
                    }
                }

            }
        }
        return arraylist;
    }

    /**
     * Returns the keys of rows from firstVisible + visibleCount + 10 to the end, or null when 10
     * or fewer rows follow the visible range. Example: first 30, visible 8, total 100 scans rows
     * 48 to 99; total 45 leaves only 7 rows after row 38, so the result is null.
     */
    private List collectItemsAfter() {
        int i = firstVisible + visibleCount;
        ArrayList arraylist = null;
        if (totalCount - i > 10) {
            arraylist = new ArrayList();
            if (activity.listType == 3 || activity.listType == 2) {
                for (int j = i + 10; j < totalCount; j++) {
                    if ((((UserProfile) activity.dataList.get(j)).getIcon() != null) && !((UserProfile) activity.dataList.get(j)).getIcon().equals("") && !preloadedItems.contains(((UserProfile) activity.dataList.get(j)).getIcon())) {
                        arraylist.add(((UserProfile) activity.dataList.get(j)).getIcon());
                    }
                }

            } else if (activity.listType == 5 || activity.listType == 4) {
                for (int k = i + 10; k < totalCount; k++) {
                    if (((Post) activity.itemList.get(k)).getLocation() != null && !((Post) activity.itemList.get(k)).getLocation().equals("") && !preloadedItems.contains(((Post) activity.itemList.get(k)).getLocation())) {
                        arraylist.add(((Post) activity.itemList.get(k)).getLocation());
                    }
                    if (activity.listType == 4) {
                        String imgUrl = ((Post) activity.itemList.get(k)).getTag() + ((Post) activity.itemList.get(k)).getLink();

                        if (imgUrl != null && !imgUrl.equals("") && !preloadedItems.contains(imgUrl)) {
                            arraylist.add(imgUrl);
                        }

                        if (((Post) activity.itemList.get(k)).getParent() != null) {
                            imgUrl = ((Post) activity.itemList.get(k)).getParent().getTag() + ((Post) activity.itemList.get(k)).getParent().getLink();

                            if (imgUrl != null && !imgUrl.equals("") && !preloadedItems.contains(imgUrl)) {
                                arraylist.add(imgUrl);
                            }
                        }
                    }
                }


            }
        }
        return arraylist;
    }

    /**
     * The arguments are the first visible position, the visible row count and the total row count;
     * they are only stored here, and all work waits for the idle state.
     */
    public final void onScroll(AbsListView absListView, int i, int j, int k) {
        firstVisible = i;
        visibleCount = j;
        totalCount = k;
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // State 0 is SCROLL_STATE_IDLE, so recycling runs once scrolling stops rather than on
        // every scroll callback.
        if (i == 0) {
            // items more than 10 rows away from the visible range
            List list = new ArrayList();
            // This must run before the collect methods, which read preloadedItems; skipping it
            // would leave that field null on the first idle, or stale afterwards.
            recordVisibleItems();
            List list1 = collectItemsBefore();
            List list2 = collectItemsAfter();
            // Either side returns null when no rows lie beyond the window on that side, so each is
            // added only if present.
            if (list1 != null) {
                list.addAll(list1);
            }
            if (list2 != null) {
                list.addAll(list2);
            }

            // For any other list type the recycle call is skipped.
            if(activity.listType == 3 || activity.listType == 2) {
                activity.gridAdapter.imageLoader.recycleBitmaps(list);
            } else if(activity.listType == 5 || activity.listType == 4) {
                activity.listAdapter.imageCache.recycleBitmaps(list);
            }
        }
    }

    private final MCLibUserHomeActivity activity;
}
