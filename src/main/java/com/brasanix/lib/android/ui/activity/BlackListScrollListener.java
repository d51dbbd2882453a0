/*
 * Frees cached icons of blacklist rows that are far from the visible part of the list once
 * scrolling stops. onScroll only records the latest visible range. When the list goes idle,
 * onScrollStateChanged first collects the icon keys of a window that reaches ten rows past each
 * side of that range. It then gathers keys of rows before and after that window that are not in
 * the window set, and passes them to the adapter's image loader to recycle. collectVisibleKeys
 * must run before the other two collectors, because they read the loadedKeys it rebuilds.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class BlackListScrollListener
  implements AbsListView.OnScrollListener
{
	/**
	 * Latest range reported by onScroll; the collectors read these, so they see the last scroll
	 * event before the idle state.
	 */
	private int firstVisible;
	/**
	 * Icon keys of the window rows, rebuilt on every idle state; any key found here is kept out of
	 * the recycle list, even if another far row shares it.
	 */
	private Vector loadedKeys;
	private int totalCount;
	private int visibleCount;
	final MCLibBlackListActivity activity;

	 BlackListScrollListener(MCLibBlackListActivity activity)
	  {
	    this.activity = activity;
	  }
	
	  // Keys of the items within ten rows around the visible range.
	  private void collectVisibleKeys()
	  {
	    this.loadedKeys = new Vector();
	    // Window is [max(0, first-10), min(first+visible+10, total)); e.g. first 25, visible 8,
	    // total 100 gives rows 15 to 42, while first 5 starts the window at row 0.
	    int i = this.firstVisible + this.visibleCount + 10;
	    int j = 0;
	
	    if (-10 + this.firstVisible > 0) {
	      j = -10 + this.firstVisible;
	    }
	    int k = i;
	    if (k >= this.totalCount)
	      k = this.totalCount;
	    for (int l = j; l < k; l++)
	    {
	      // Rows with a null or empty icon add nothing to the window set.
	      if (((UserProfile)this.activity.blackList.get(l)).getIcon() != null)
	      {
	        if (((UserProfile)this.activity.blackList.get(l)).getIcon().equals(""))
	          continue;
	        this.loadedKeys.add(((UserProfile)this.activity.blackList.get(l)).getIcon());
	      }
	    }
	  }

	  
	  private List collectKeysAfter()
	  {
	    int i = this.firstVisible + this.visibleCount;
	    List keys;
	    // Needs more than ten rows after the visible range, else null; e.g. first 25, visible 8
	    // gives 33, so a total of 43 or less yields null.
	    if (this.totalCount - i > 10)
	      keys = new ArrayList();
	    else
	      return null;
	
	    // Starts at the row right after the window, e.g. row 43 in the example above, and skips
	    // null, empty and window-shared keys.
	    for (int j = i + 10; j < this.totalCount; j++)
	    {
	      if (((UserProfile)this.activity.blackList.get(j)).getIcon() == null)
	        continue;
	      if (((UserProfile)this.activity.blackList.get(j)).getIcon().equals(""))
	        continue;
	      if (this.loadedKeys.contains(((UserProfile)this.activity.blackList.get(j)).getIcon())) {
	        continue;
	      }
	      
	       keys.add(((UserProfile)this.activity.blackList.get(j)).getIcon());
	    }
	    
	    return keys;
	  }
	  
	  
	  private List collectKeysBefore() {
		    // Rows 0 to first-11 lie before the window; e.g. first 25 checks rows 0 to 14, and
		    // first 10 or less returns null.
		    if (-10 + this.firstVisible > 0)
		    {
		    	List keys = new ArrayList();
		      for (int j = 0; j < -10 + this.firstVisible; j++)
		      {
		        if (((UserProfile)this.activity.blackList.get(j)).getIcon() == null)
		        	continue;
		        if (((UserProfile)this.activity.blackList.get(j)).getIcon().equals("")){
		        	continue;
		        }
		        if (this.loadedKeys.contains(((UserProfile)this.activity.blackList.get(j)).getIcon())){
		        	continue;
		        }
		        	keys.add(((UserProfile)this.activity.blackList.get(j)).getIcon());
		      }
		      
		      return keys;
		    }
		    return null;
		  }

	  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	  {
	    this.firstVisible = firstVisibleItem;
	    this.visibleCount = visibleItemCount;
	    this.totalCount = totalItemCount;
	  }

public final void onScrollStateChanged(AbsListView view, int scrollState)
{
  // Value 0 is AbsListView.SCROLL_STATE_IDLE; flinging and touch scrolling do nothing here.
  if (scrollState == 0)
  {
    // Once scrolling stops, hand over the keys of items far from the visible rows.
    List keys = new ArrayList();
    // Must run before the two collectors below, which filter against the loadedKeys it sets.
    collectVisibleKeys();
    List before = collectKeysBefore();
    List after = collectKeysAfter();
    if (before != null)
      keys.addAll(before);
    if (after != null)
      keys.addAll(after);
    this.activity.adapter.imageLoader.recycleBitmaps(keys);
  }
}
}
