/*
 * Hands icon names of rows far from the screen to the adapter's imageLoader.recycleBitmaps once
 * the list stops scrolling. onScroll only records the latest first-visible index, visible count
 * and total. On SCROLL_STATE_IDLE, a keep-set of icons within 10 rows of the visible range is
 * built. Icons of rows beyond that margin and not in the keep-set are then collected and passed
 * on.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class UserBundleScrollListener implements AbsListView.OnScrollListener {

    /**
     * Icon names of the kept window, rebuilt on each idle pass. The other collectors skip any name
     * found here, so an icon shared with a nearby row is not handed over.
     */
    private Vector loadedNames;

    private int firstVisibleItem;

    private int visibleItemCount;

    private int totalItemCount;

    final MCLibUserBundleActivity activity;


    UserBundleScrollListener(MCLibUserBundleActivity userBundleActivity) {
        this.activity = userBundleActivity;
    }

    private void collectVisibleNames() {
        loadedNames = new Vector();

        // The window is [max(first - 10, 0), min(first + visible + 10, total)). Example: first 25,
        // visible 8 and total 60 give rows 15 to 42.
        int i = this.firstVisibleItem + this.visibleItemCount;
        i += 10;
        int j = this.firstVisibleItem - 10 > 0 ? this.firstVisibleItem - 10 : 0;
        i = i < this.totalItemCount ? i : this.totalItemCount;

        for (int k = j; k < i; k++) {
            // Rows with a null or empty icon are skipped. Indexing activity.items by the scroll
            // counts relies on it holding at least totalItemCount entries.
            if ((((UserProfile) this.activity.items.get(k)).getIcon() != null) && (!((UserProfile) this.activity.items.get(k)).getIcon().equals(""))) {
                this.loadedNames.add(((UserProfile) this.activity.items.get(k)).getIcon());
            }
        }
    }

    private List collectPreviousNames() {
        List list = null;
        // Rows 0 through first - 11 lie before the window; with first 25 that is rows 0 to 14. The
        // result is null when first is 10 or less.
        if (this.firstVisibleItem - 10 > 0) {
            list = new ArrayList();
            for (int i = 0; i < this.firstVisibleItem - 10; i++) {
                if ((((UserProfile) this.activity.items.get(i)).getIcon() != null) && (!((UserProfile) this.activity.items.get(i)).getIcon().equals("")) && (!this.loadedNames.contains(((UserProfile) this.activity.items.get(i)).getIcon()))) {
                    list.add(((UserProfile) this.activity.items.get(i)).getIcon());
                }
            }
        }

        return list;
    }

    private List collectNextNames() {
        List list = null;
        int i = this.firstVisibleItem + this.visibleItemCount;
        // Rows from first + visible + 10 onward lie after the window, and are used only when more
        // than 10 rows follow the visible range. With first 25, visible 8 and total 60, that is
        // rows 43 to 59.
        if (this.totalItemCount - i > 10) {
            list = new ArrayList();
            for (int start = i + 10; start < this.totalItemCount; start++) {
                if ((((UserProfile)this.activity.items.get(start)).getIcon() != null) && (!((UserProfile)this.activity.items.get(start)).getIcon().equals("")) && (!this.loadedNames.contains(((UserProfile)this.activity.items.get(start)).getIcon()))) {
                    list.add(((UserProfile)this.activity.items.get(start)).getIcon());
                }
            }
        }

        return list;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Hands over the entries lying more than 10 rows outside the visible range
            List list = new ArrayList();
            // collectVisibleNames runs first because the other two collectors test against the
            // loadedNames it fills.
            collectVisibleNames();
            List left = collectPreviousNames();
            List right = collectNextNames();
            if (left != null) {
                list.addAll(left);
            }
            if (right != null) {
                list.addAll(right);
            }

            this.activity.adapter.imageLoader.recycleBitmaps(list);
        }
    }
}
