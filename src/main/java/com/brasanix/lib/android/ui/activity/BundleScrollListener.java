/*
 * Frees cached bitmaps for rows far from the screen each time the list stops scrolling. onScroll
 * only records the positions. On idle, onScrollStateChanged builds nearbyKeys for a window of 10
 * rows on each side of the visible range. It then gathers the keys of rows above and below that
 * window that are not in nearbyKeys, and passes them to the adapter's imageCache.recycleBitmaps. A
 * post's keys are its location and its tag joined with its link, plus the same tag and link key of
 * its parent.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class BundleScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

	BundleScrollListener(MCLibCommunityBundleActivity mainui)
    {
        activity = mainui;
    }

    // Collects image keys of the items within 10 rows of the visible range
    private void collectNearbyKeys()
    {
        // A fresh Vector on every call, so keys from an earlier scroll position never protect rows
        // that are now far away.
        nearbyKeys = new Vector();
        int i = 0;
        // Example: firstVisible 25, visibleCount 8, totalCount 40 gives a start of 15 and an end
        // of 43, clamped below to 40.
        int j = 10 + (firstVisible + visibleCount);
        if(firstVisible - 10 > 0)
            i = firstVisible - 10;
        if(j >= totalCount)
            j = totalCount;
        // bundleList is read by index up to totalCount - 1, so it must hold at least as many
        // entries as the list view reports.
        for(; i < j; i++)
        {
            if(((Post)activity.bundleList.get(i)).getLocation() != null && !((Post)activity.bundleList.get(i)).getLocation().equals(""))
                nearbyKeys.add(((Post)activity.bundleList.get(i)).getLocation());
            // The key is the tag followed by the link. String.valueOf writes a null part as the
            // text null.
            String s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getLink()))).toString()).toString();
            if(s != null && !s.equals(""))
                nearbyKeys.add(s);
            // A post with a parent also protects the parent's tag and link key.
            if(((Post)activity.bundleList.get(i)).getParent() != null)
            {
            	s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getLink()))).toString()).toString();
                if(s != null && !s.equals(""))
                    nearbyKeys.add(s);
            }
        }

    }

    // Keys of items more than 10 rows above the visible range
    private List collectKeysAbove()
    {
        // Scans only rows before firstVisible - 10. It returns null when there are none, and the
        // caller skips null.
        if(firstVisible - 10 > 0)
        {
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i < firstVisible - 10; i++)
            {
                // Unlike collectNearbyKeys, this only considers the tag and link keys when the
                // post has a non-empty location.
                if(((Post)activity.bundleList.get(i)).getLocation() != null && !((Post)activity.bundleList.get(i)).getLocation().equals(""))
                {
                    // A key that a nearby row also uses is skipped, so a bitmap shared with a
                    // visible row stays cached.
                    if(!nearbyKeys.contains(((Post)activity.bundleList.get(i)).getLocation()))
                        arraylist.add(((Post)activity.bundleList.get(i)).getLocation());
                    String s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getLink()))).toString()).toString();
                    if(s != null && !s.equals("") && !nearbyKeys.contains(s))
                        arraylist.add(s);
                    if(((Post)activity.bundleList.get(i)).getParent() != null)
                    {
                        s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getLink()))).toString()).toString();
                        if(s != null && !s.equals("") && !nearbyKeys.contains(s))
                            arraylist.add(s);
                    }
                }
            }

            return arraylist;
        } else
        {
            return null;
        }
    }

    // Keys of items more than 10 rows below the visible range
    private List collectKeysBelow()
    {
        // Covers rows from firstVisible + visibleCount + 10 to the end. Example: first 0, visible
        // 8, total 30 gives rows 18 to 29. A total of exactly 18 returns null, as the range would
        // be empty.
        if(totalCount - (firstVisible + visibleCount) > 10)
        {
            ArrayList arraylist = new ArrayList();
            for(int i = 10 + (firstVisible + visibleCount); i < totalCount; i++)
            {
                if(((Post)activity.bundleList.get(i)).getLocation() != null && !((Post)activity.bundleList.get(i)).getLocation().equals(""))
                {
                    if(!nearbyKeys.contains(((Post)activity.bundleList.get(i)).getLocation()))
                        arraylist.add(((Post)activity.bundleList.get(i)).getLocation());
                    String s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getLink()))).toString()).toString();
                    if(s != null && !s.equals("") && !nearbyKeys.contains(s))
                        arraylist.add(s);
                    if(((Post)activity.bundleList.get(i)).getParent() != null)
                    {
                        s = (new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getTag()))).append((new StringBuilder(String.valueOf(((Post)activity.bundleList.get(i)).getParent().getLink()))).toString()).toString();
                        if(s != null && !s.equals("") && !nearbyKeys.contains(s))
                            arraylist.add(s);
                    }
                }
            }

            return arraylist;
        } else
        {
            return null;
        }
    }

    /**
     * Only stores the positions; all the freeing is deferred until scrolling stops.
     */
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        firstVisible = i;
        visibleCount = j;
        totalCount = k;
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // 0 is SCROLL_STATE_IDLE, so bitmaps are freed once per scroll instead of on every scroll
        // frame.
        if(i == 0)
        {
            ArrayList arraylist = new ArrayList();
            // Must run before both collectors, because they read nearbyKeys.
            collectNearbyKeys();
            List list = collectKeysAbove();
            List list1 = collectKeysBelow();
            if(list != null)
                arraylist.addAll(list);
            if(list1 != null)
                arraylist.addAll(list1);
            // Duplicates are possible, for example two far rows sharing a location, and are passed
            // through as they are.
            activity.bundleAdapter.imageCache.recycleBitmaps(arraylist);
        }
    }

    final MCLibCommunityBundleActivity activity;
    /**
     * These three positions hold the values from the last onScroll call and stay 0 until the first
     * one.
     */
    private int firstVisible;
    private Vector nearbyKeys;
    private int totalCount;
    private int visibleCount;
}
