/*
 * Community screen whose list content depends on the selected tab type. onCreate decides the
 * initial statusType from the Intent or the login state, binds buttons and loading views, and
 * hands this activity and its StateListener to CommunityTabs. Page loads run on
 * BundleLoadPageThread, which calls loadBundle to fetch one page from MessageApi. Results reach
 * BundleMessageHandler as message 1 when no adapter exists or 2 otherwise. initListAdapter and
 * updateListAdapter keep bundleAdapter and bundleList in step, and clearListAdapter forces the
 * next page to rebuild the adapter.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brasanix.android.model.Option;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.ReplyListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.activity.tabs.CommunityTabs;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public class MCLibCommunityBundleActivity extends MCLibUIBaseActivity implements StateListener {
    /**
     * Defaults to tab type 1; onCreate may overwrite it from the login state or the Intent.
     */
    Integer statusType = 1;    
    /**
     * Set from the Intent in onCreate and reset only through clearForceRefresh.
     */
    boolean forceRefresh = false;
    
    /**
     * All visibility, loading and list updates are posted to or sent through this handler.
     */
    Handler uiHandler = new BundleMessageHandler(this);
    
    @Override
    public final Handler getHandler() {
        return this.uiHandler;
    }
    
    CommunityTabs bundlePresenter;
    
    ListView bundleListView;
    ReplyListAdapter bundleAdapter;
    List bundleList; 
    public ImageButton firstTabButton;
    public ImageButton secondTabButton;
    public ImageButton thirdTabButton;
    
    RelativeLayout loadingLayout2;
    ProgressBar progressBar2;
    ImageView loadingImage;
    
    /**
     * Option list whose checked entry filters tabs 1 and 5; stays null until setStatusList is
     * called.
     */
    private List statusList;
    
    StateListener dataCallback = new BundleLoadListener(this);
    
    /**
     * The scroll listener for the client list.
     */
    protected AbsListView.OnScrollListener scrollListener = new BundleScrollListener(this);
    
    /**
     * Creates the adapter for the first loaded page.
     */
    static void initListAdapter(MCLibCommunityBundleActivity activity, Object list) {
        // Builds a fresh adapter on the first page and records the list it shows.
        activity.bundleAdapter = new ReplyListAdapter(activity, activity.bundleListView, (List) list, activity, false,
                false, activity.uiHandler);
        activity.bundleListView.setAdapter(activity.bundleAdapter);
        activity.bundleList = (List) list;
    }
    
    /**
     * Sends the list to the handler: 1 when no adapter exists yet, 2 otherwise.
     */
    static void sendListMessage(MCLibCommunityBundleActivity activity, List list) {
        // The message code depends only on whether an adapter exists, not on the page number.
        if (activity.bundleAdapter == null) {
            Message message = activity.uiHandler.obtainMessage(1, list);
            activity.uiHandler.sendMessage(message);
        } else {
            Message message = activity.uiHandler.obtainMessage(2, list);
            activity.uiHandler.sendMessage(message);
        }
    }
    
    /**
     * Replaces the items of the existing adapter.
     */
    static void updateListAdapter(MCLibCommunityBundleActivity activity, Object list) {
        // Requires an existing adapter; calling this after clearListAdapter would hit a null
        // bundleAdapter.
        activity.bundleAdapter.setItems((List) list);
        activity.bundleAdapter.notifyDataSetInvalidated();
        activity.bundleAdapter.notifyDataSetChanged();
        activity.bundleList = (List) list;
    }
    
    static void clearForceRefresh(MCLibCommunityBundleActivity activity) {
        activity.forceRefresh = false;
    }
    
    /**
     * Returns the code of the first checked option, or -1 when the list is null or nothing is
     * checked. For example, options [unchecked, checked code 7, checked code 9] give 7.
     */
    final int getSelectedStatusId() {
        if (statusList != null) {
            int nSize = this.statusList.size();
            for(int index = 0; index < nSize; ++index) {
                Option objOption = (Option) statusList.get(index);
                if (objOption.isChecked()) {
                    return objOption.getCode(); 
                }
            }
        }
        return -1;
    }
    
    /**
     * Dropping the adapter makes sendListMessage choose message 1 next time, so the next result
     * builds a new adapter.
     */
    static void clearListAdapter(MCLibCommunityBundleActivity activity) {
        activity.bundleAdapter = null;
    }
    
    /**
     * Loads one page of the list shown for the given tab type.
     */
    public final List loadBundle(int nTabStatusType, int nPageNum, int nPageSize, boolean bIsLogined) {
        // New API and user service objects are created on every page load.
        MessageApi messageApi = new SocialActionApiImpl(this);
        int userId = new UserServiceImpl(this).getUserId();
        List list = null;
        
        // tabs 1 and 5 are filtered by the checked status option
        int nSelectedStatusId = -1;
        // Only tabs 1 and 5 read the checked status; other tabs pass no status filter.
        if(nTabStatusType == 1 || nTabStatusType == 5) {
            nSelectedStatusId = getSelectedStatusId();
        }
        
        // Tab 1 is the public talk list, filtered by the selected status.
        if (nTabStatusType == 1) {
            list = messageApi.fetchPublicTalk(
                    userId,
                    nSelectedStatusId, 
                    nPageNum, 
                    nPageSize, 
                    bIsLogined); 
        }
        else if (nTabStatusType == 2) {
            list = messageApi.fetchQsFeed(
                    userId,
                    nPageNum, 
                    nPageSize, 
                    bIsLogined); 
        }
        else if (nTabStatusType == 3) {
            // Tab 3 passes userId twice, as both the requesting user and the user whose talk is
            // listed, with a trailing true flag.
            list = messageApi.fetchMyTalk(
                    userId,
                    userId,
                    nPageNum, 
                    nPageSize, 
                    bIsLogined,
                    true);
        }
        else if (nTabStatusType == 4) {
            list = messageApi.fetchReplyList(
                    userId,
                    nPageNum, 
                    nPageSize, 
                    bIsLogined);
        }
        else  if (nTabStatusType == 5) {
            // Tab 5 fetches topics with the status filter; with no checked option the filter is
            // -1.
            list = messageApi.fetchTopics(
                    userId,
                    nSelectedStatusId,
                    nPageNum, 
                    nPageSize, 
                    bIsLogined);
        }
        else {
            // Any other tab value, such as 0 or 6, falls back to the same feed as tab 2.
            list = messageApi.fetchQsFeed(
                    userId,
                    nPageNum, 
                    nPageSize, 
                    bIsLogined);
        } 
        
        return list;
    }
    
    /**
     * Posts a visibility change to the UI thread.
     */
    public final void showMessage(final int visibility) {
        // Safe from worker threads: the visibility change runs later on the handler's thread.
        uiHandler.post(new BundleVisibilityTask(this, visibility));
    }
    
    /**
     *  Loads the given page in the background.
     */
    @Override
    public final void onStateChanged(int currentPageNum, boolean bIsLogined) {
        // Each call starts a new thread, so rapid calls may load pages in parallel.
        new BundleLoadPageThread(this, currentPageNum, bIsLogined).start();
    }
	
    public final void setStatusType(Integer statusType) {
	    this.statusType = statusType;
	}   
    
    /**
     * Shows an error message.
     * @param error
     */
    public final void showError(final String error) {
        // The error text is handed to a posted task rather than shown directly, so this may be
        // called off the UI thread.
        uiHandler.post(new BundleShowLoadingTask(this, error));
    }

    public final void setStatusList(List list) {
        this.statusList = list;
    }
    
    public final void fadeOutLoadingImage() {
        // Shrinks the loading image with an accelerating curve; the listener handles what follows
        // once it ends.
        Animation animation  = AnimationUtils.loadAnimation(this, R.anim.mc_lib_shrink_to_middle);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new BundleFadeOutListener(this));
        this.loadingImage.startAnimation(animation);
    }
    
    public final Integer getStatusType() {
        return this.statusType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_lib_community_bundle);
        updateTitle();
        bindViews();
        
        // With no extras, the tab comes from the login state. With a statusType extra, that value
        // wins, the force-refresh flag is read and a new-reply toast is shown. Extras without
        // statusType keep the default 1.
        if(this.getIntent().getExtras() == null){
        	UserServiceImpl userServiceImpl= new UserServiceImpl(this);
        	this.statusType = userServiceImpl.getLoginState();
        }
        else if(this.getIntent().getExtras().get("statusType") != null){
	        this.statusType = (Integer)getIntent().getExtras().get("statusType");
	        
	        this.forceRefresh = this.getIntent().getBooleanExtra("isForceRefresh", false);
	        Toast.makeText(this, R.string.mc_lib_new_reply, Toast.LENGTH_SHORT).show();
        }
        
        // init sub views
        bundleListView = (ListView) findViewById(R.id.mcLibBundledListView);
        firstTabButton = (ImageButton) findViewById(R.id.mcLibPublishTopicBtn);
        secondTabButton = (ImageButton) findViewById(R.id.mcLibChangeCommunityHallDispTypeBtn);
        thirdTabButton = (ImageButton) findViewById(R.id.mcLibRefreshContentBtn);
        
        // loading view
        loadingLayout2 = (RelativeLayout) findViewById(R.id.mcLibPreviewImageBox);
        progressBar2 = (ProgressBar) findViewById(R.id.mcLibPreviewProgressBar);
        loadingImage = (ImageView)findViewById(R.id.mcLibPreviewImage);
        this.loadingLayout2.setOnClickListener(new BundleActionClickListener(this));
        initLoadingViews();
        
        bundleListView.setOnItemClickListener(new ClickForwarder());
        bundleListView.setOnScrollListener(scrollListener);
        
        firstTabButton.setOnClickListener(new BundlePublishClickListener(this));
        secondTabButton.setOnClickListener(new BundleStatusToggleListener(this));
        thirdTabButton.setOnClickListener(new BundleTabClickListener(this));
        
        // initialize bundle request
        this.bundlePresenter = new CommunityTabs();
        // The presenter receives the callback and current statusType, which must already be
        // decided above.
        this.bundlePresenter.bind(this, dataCallback, this.statusList, statusType);
        
        initProfileViews();
        // Tab id 100 is passed to the shared tab bar set up by the parent class.
        initTabs(100);
    }
}
