/*
 * Event feed screen. onCreate binds the list, loading views and scroll listener, then lets
 * EventTabs drive loading through EventStateListener. Each page request starts an EventLoadTask
 * thread, which fetches a page via loadEvents. The result reaches EventBundleHandler as message 1
 * when no adapter exists or 2 otherwise. initListAdapter, updateListAdapter and clearListAdapter
 * keep the adapter and eventList consistent.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.model.Post;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.ReplyListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.activity.tabs.EventTabs;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public class MCLibEventBundleActivity extends MCLibUIBaseActivity implements StateListener {
    /**
     * Initial event type handed to EventTabs; 2 selects the friend feed.
     */
    Integer eventType = 2;
    
    /**
     * Handles the loaded pages on the UI thread.
     */
    Handler handler = new EventBundleHandler(this);
    
    /**
     * Callback passed to EventTabs in onCreate; it is this screen's path into page loading.
     */
    private StateListener callback = new EventStateListener(this);
    
    /**
     * The scroll listener for the client list.
     */
    protected AbsListView.OnScrollListener scrollListener = new EventScrollListener(this);
    
    /**
     * Creates the adapter for the first loaded page.
     */
    static void initListAdapter(MCLibEventBundleActivity activity, Object list) {
        // Builds the adapter for the first page and records the displayed list in eventList.
        activity.adapter = new ReplyListAdapter(activity, activity.listView, (List) list, activity, false,
                false, activity.handler);
        activity.listView.setAdapter(activity.adapter);
        activity.eventList = (List) list;
    }
    
    /**
     * Sends the list to the handler: 1 when no adapter exists yet, 2 otherwise.
     */
    static void sendListMessage(MCLibEventBundleActivity activity, List list) {
        // The message code depends only on whether an adapter exists. clearListAdapter makes the
        // next result take the code 1 path again.
        if (activity.adapter == null) {
            Message message = activity.handler.obtainMessage(1, list);
            activity.handler.sendMessage(message);
        } else {
            Message message = activity.handler.obtainMessage(2, list);
            activity.handler.sendMessage(message);
        }
    }
    
    /**
     * Replaces the items of the existing adapter.
     */
    static void updateListAdapter(MCLibEventBundleActivity activity, Object list) {
        // Requires an adapter from initListAdapter; after clearListAdapter it is null.
        activity.adapter.setItems((List) list);
        activity.adapter.notifyDataSetInvalidated();
        activity.adapter.notifyDataSetChanged();
        activity.eventList = (List) list;
    }
    
    /**
     * Used to restart the list, so the next page rebuilds the adapter from scratch.
     */
    static void clearListAdapter(MCLibEventBundleActivity activity) {
        activity.adapter = null;
    }
    
    /**
     * Loads one page of the list shown for the given event type.
     */
    public final List loadEvents(int eventType, int currentPageNum, int pageSize, boolean isRefresh) {
        List list;
        
        MessageApi messageApi = new SocialActionApiImpl(this);
        int userId = new UserServiceImpl(this).getUserId();
        
        // Type 1 loads the public feed. Every other value, including 2, 0 or 3, loads the friend
        // feed.
        if (eventType == 1) {
            list = messageApi.fetchPublicFeed(
                    userId,
                    currentPageNum, 
                    pageSize, 
                    isRefresh);
        }
        else if (eventType == 2) {
            list = messageApi.fetchFriendFeed(
                    userId,
                    currentPageNum, 
                    pageSize, 
                    isRefresh);
        }
        else{
            list = messageApi.fetchFriendFeed(
                    userId,
                    currentPageNum, 
                    pageSize, 
                    isRefresh);
        }
        return list;
    }
    
    /**
     *  Loads the given page in the background.
     */
    @Override
    public final void onStateChanged(int currentPageNum, boolean isRefresh) {
        // Starts a fresh thread per request, so overlapping requests can run at once.
        new EventLoadTask(this, currentPageNum, isRefresh).start();
    }

	public final void setEventType(Integer eventType) {
        this.eventType = eventType;
	}
    
    @Override
    public final Handler getHandler() {
        return this.handler;
    }
    
    ReplyListAdapter adapter;
    List<Post> eventList;
    
    ListView listView; 
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_lib_events_bundle);
        updateTitle();
        bindViews();
        
        // init sub views
        listView = (ListView) findViewById(R.id.mcLibBundledListView);
        // loading view group
        initLoadingViews();
        
        listView.setOnItemClickListener(new ClickForwarder());
        this.listView.setOnScrollListener(this.scrollListener);
        
        // Binding happens after the list and scroll listener are set up, so loads started by the
        // tabs find the list view ready.
        new EventTabs().bind(this, callback, eventType);
        
        initProfileViews();
        initTabs(101);
    }
}
