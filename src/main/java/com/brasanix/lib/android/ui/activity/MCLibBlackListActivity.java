package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.UserListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

/**
 * Shows the black list one page at a time; pages are loaded off the UI thread and handed to the
 * handler.
 */
public class MCLibBlackListActivity extends MCLibUIBaseActivity implements StateListener {
	UserListAdapter adapter;
    ListView listView; 
    protected List blackList;
    private ImageButton actionButton2;
    
    /**
     * Handles the loaded pages on the UI thread.
     */
    Handler handler = new BlackListHandler(this);
    
    /**
     * Page requests from the adapter arrive here and are forwarded to this activity's loader.
     */
    StateListener callback = new BlackListLoadListener(this);
    
    /**
     * The scroll listener for the client list.
     */
    protected AbsListView.OnScrollListener scrollListener = new BlackListScrollListener(this);
    
    /**
     * Creates the adapter for the first loaded page.
     */
    static void initListAdapter(MCLibBlackListActivity activity, Object list) {
        // Byte 0 is passed as the adapter's last argument as it stands.
        activity.adapter = new UserListAdapter(activity, activity.listView, (List) list, activity, activity.handler,
                (byte) 0);
        activity.listView.setAdapter(activity.adapter);
        activity.blackList = (List) list;
    }
    
    /**
     * Sends the list to the handler: 1 when no adapter exists yet, 2 otherwise.
     */
    static void sendListMessage(MCLibBlackListActivity activity, List list) {
        // The adapter is checked from the loading thread, so the message code picks creation (1)
        // or replacement (2) before the UI thread runs.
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
    static void updateListAdapter(MCLibBlackListActivity activity, Object list) {
        activity.adapter.setItems((List) list);
        // Invalidated before changed so the list view drops its old item state before redrawing
        // with the new list.
        activity.adapter.notifyDataSetInvalidated();
        activity.adapter.notifyDataSetChanged();
        activity.blackList = (List) list;
    }
    
    /**
     * Loads one page of the black list.
     */
    public final List loadPage(int page, int pageSize) {
    	// A new service object is built per call; the page runs on the caller's thread, so this
    	// must not be called on the UI thread.
    	ConfigStore apiClient = new UserServiceImpl(this);
    	List list =  apiClient.getBlackList(apiClient.getUserId(), page, pageSize);
        return list;
    }
    
    /**
     *  Loads the given page in the background.
     */
    @Override
    public final void onStateChanged(int type, boolean isRefresh) {
    	// The type argument is used as the page to load; isRefresh is ignored here.
    	new LoadBlackListThread(MCLibBlackListActivity.this, type).start();
    }
	
	@Override
	public final Handler getHandler() {
		return this.handler;
	}

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_lib_black_list);
        updateTitle();
        bindViews();

        // init sub views
        listView = (ListView) findViewById(R.id.mcLibUserBundledListView);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(new ClickForwarder());
        
        this.actionButton2 = (ImageButton) findViewById(R.id.mcLibRefreshContentBtn);
        this.actionButton2.setOnClickListener(new BlackListRefreshClickListener(this));
        
        // loading views
        initLoadingViews();

        initProfileViews();
        // 102 picks this screen's entry in the shared tab bar.
        initTabs(102);
        
        // Refresh the activity 
        this.actionButton2.performClick();
    }
}
