/*
 * Frees cached images of replies that are far from the visible part of the list once scrolling
 * stops. Each post can carry up to three keys: its location, its tag joined to its link, and its
 * parent's tag joined to the parent's link. onScroll records the latest visible range. On the idle
 * state, onScrollStateChanged builds the key set of a window ten rows around that range, then
 * collects keys of rows before and after the window that are not in that set. It passes those to
 * the replies adapter's image cache to recycle. collectVisibleKeys must run first, since the other
 * collectors read its loadedKeys.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.AbsListView;

import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class RepliesScrollListener
  implements AbsListView.OnScrollListener
{
	/**
	 * Latest range reported by onScroll and read by all three collectors.
	 */
	private int firstVisible;
	/**
	 * Keys of the window rows, rebuilt on each idle state; any key in it is left out of the
	 * recycle list.
	 */
	private Vector loadedKeys;
	private int totalCount;
	private int visibleCount;
	final MCLibStatusRepliesActivity activity;

	RepliesScrollListener(MCLibStatusRepliesActivity activity)
	  {
	    this.activity = activity;
	  }
	  // Keys of the items within ten rows around the visible range.
	  private void collectVisibleKeys()
	  {
	    this.loadedKeys = new Vector();
	    int i = 0;
	
	    // Window is [max(0, first-10), min(first+visible+10, total)); e.g. first 30, visible 6,
	    // total 50 gives rows 20 to 45.
	    int j = this.firstVisible + this.visibleCount + 10;
	    if (-10 + this.firstVisible > 0) {
	      i = -10 + this.firstVisible;	    }
	    if (j >= this.totalCount)
	      j = this.totalCount;
	    for (int k = i; k < j; k++)
	    {
	      // Inside the window the three keys are added independently: a post without a location
	      // still contributes its tag-link and parent keys.
	      if (((Post)this.activity.repliesData.get(k)).getLocation() != null)
	      {
	        if (!((Post)this.activity.repliesData.get(k)).getLocation().equals(""))
	          this.loadedKeys.add(((Post)this.activity.repliesData.get(k)).getLocation());
	      }
	      
	      // Key is the tag text followed by the link text; e.g. tag "a" and link "b" give "ab".
	      String key = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(k)).getTag())).append(((Post)this.activity.repliesData.get(k)).getLink()).toString();
	      if ((key != null) && (!key.equals("")))
	        this.loadedKeys.add(key);
	    
	      if (((Post)this.activity.repliesData.get(k)).getParent() != null)
	      {
	        String parentKey = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(k)).getParent().getTag())).append(((Post)this.activity.repliesData.get(k)).getParent().getLink()).toString();
	        if ((parentKey != null) && (!parentKey.equals("")))
	          this.loadedKeys.add(parentKey);
	      }
	    }
	  }
	  

	
	  private List collectKeysAfter() {
		    // Needs more than ten rows after the visible range, else null; e.g. first 30, visible
		    // 6 gives 36, so a total of 46 or less yields null.
		    int i = this.firstVisible + this.visibleCount;
		    List keys;
		    if (this.totalCount - i > 10)
		       keys = new ArrayList();
		    else
		       return null;
		   
		    // Starts at the first row after the window, e.g. row 46 when total is 60.
		    for (int j = i + 10; j < this.totalCount; j++)
		    {
		      // Outside the window a post is considered only when its location is non-empty;
		      // without one, its tag-link and parent keys are not recycled either.
		      if ((((Post)this.activity.repliesData.get(j)).getLocation() != null) && (!((Post)this.activity.repliesData.get(j)).getLocation().equals("")))
		      {
		        if (!this.loadedKeys.contains(((Post)this.activity.repliesData.get(j)).getLocation()))
		          keys.add(((Post)this.activity.repliesData.get(j)).getLocation());

		        String key = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(j)).getTag())).append(((Post)this.activity.repliesData.get(j)).getLink()).toString();
		        if ((key != null) && (!key.equals("")) && (!this.loadedKeys.contains(key)))
		          keys.add(key);

		        if (((Post)this.activity.repliesData.get(j)).getParent() != null)
		        {
		          // Parent key is built the same way, from the parent post's tag and link.
		          String parentKey = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(j)).getParent().getTag())).append(((Post)this.activity.repliesData.get(j)).getParent().getLink()).toString();
		          if ((parentKey != null) && (!parentKey.equals("")) && (!this.loadedKeys.contains(parentKey)))
		            keys.add(parentKey);
		        }
		      }
		    }
		    return keys;
		 
	  }

	  

	  private List collectKeysBefore()
	  {
	    if (-10 + this.firstVisible > 0)
	    {
	      List keys = new ArrayList();
	      // Rows 0 to first-11 lie before the window; e.g. first 30 checks rows 0 to 19, and first
	      // 10 or less returns null.
	      for (int j = 0; j < -10 + this.firstVisible; j++)
	      {  
	        // As after the window, a missing or empty location skips every key of that post.
	        if ((((Post)this.activity.repliesData.get(j)).getLocation() == null) || (((Post)this.activity.repliesData.get(j)).getLocation().equals("")))
	          continue;
	        if (!this.loadedKeys.contains(((Post)this.activity.repliesData.get(j)).getLocation()))
	          keys.add(((Post)this.activity.repliesData.get(j)).getLocation());
	        
	        String key = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(j)).getTag())).append(((Post)this.activity.repliesData.get(j)).getLink()).toString();
	        if ((key != null) && (!key.equals("")) && 
	          (!this.loadedKeys.contains(key)))
	          keys.add(key);
	       
	        if (((Post)this.activity.repliesData.get(j)).getParent() == null)
	          continue;
	        String parentKey = new StringBuilder(String.valueOf(((Post)this.activity.repliesData.get(j)).getParent().getTag())).append(((Post)this.activity.repliesData.get(j)).getParent().getLink()).toString();
	        if ((parentKey != null) && (!parentKey.equals("")) && 
	          (!this.loadedKeys.contains(parentKey)))
	          keys.add(parentKey);
	       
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
  // Value 0 is AbsListView.SCROLL_STATE_IDLE; only a stop triggers recycling.
  if (scrollState == 0)
  {
    // Once scrolling stops, hand over the keys of items far from the visible rows.
    List keys = new ArrayList();
    // Must precede the two collectors, which filter against the loadedKeys it sets.
    collectVisibleKeys();
    List before = collectKeysBefore();
    List after = collectKeysAfter();
    if (before != null)
      keys.addAll(before);
    if (after != null)
      keys.addAll(after);
    this.activity.repliesAdapter.imageCache.recycleBitmaps(keys);
  }
}


}
