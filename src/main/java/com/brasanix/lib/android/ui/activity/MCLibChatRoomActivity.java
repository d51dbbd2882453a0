/*
 * Chat screen for one conversation. It reads the partner's id, nick name and photo from the
 * launching Intent, looks up the current user, binds the layout's buttons, panels and
 * quick-response tabs to listener objects, and starts a background thread to load the history. The
 * static helpers either start worker threads or post Runnables to the shared ChatRoomHandler.
 * showMessages and refreshMessages set the adapter contents and scroll to the newest item. Between
 * onStart and onStop, a receiver listens on an action built from the package name and partner id,
 * so only this conversation's new messages reach it.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.ui.activity.adapter.ChatMessageAdapter;
import com.brasanix.lib.android.ui.activity.image.AnimatedImageView;
import com.brasanix.lib.android.ui.activity.receiver.MCLibNotifyChatRoomReceiveNewMsgReceiver;
import com.brasanix.lib.android.ui.callback.FailureCallback;
import com.brasanix.lib.android.ui.callback.Refreshable;
import com.brasanix.lib.android.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天详细页面
 */
public class MCLibChatRoomActivity extends MCLibUIBaseActivity implements FailureCallback, Refreshable {
    public Button rightButton;
    public Button moreButton;
    public Button leftButton;
    private Button emojiButton;
    
    private Button backButton;
    private Button sendButton;
    
    private TextView titleView2;
    
    public EditText inputEdit;
    private Button photoButton;
    
    public RelativeLayout panelOne;
    private LinearLayout tabOneContainer;
    
    public RelativeLayout panelTwo;
    public RelativeLayout panelThree;
    
    public String nickName;
    public String userPhoto;
    /**
     * userId is the chat partner, taken from the Intent extra; currentUserId is the logged-in
     * user, and both key the cached-message lookup in onFailure.
     */
    int userId;
    int currentUserId;
    
    GridView emojiGrid;
    GridView photoGrid;
    ListView faceListView;
    ListView messageListView;
    
    private TableLayout tableLayout;
    /**
     * Tag value set on tabOne in onCreate.
     */
    private final String tabTagKey = "quickRespCurrentTab";
    
    TextView tabOne;
    TextView tabTwo;
    TextView tabThree;
    
    private LinearLayout tabTwoContainer;
    private LinearLayout tabThreeContainer;
    
    /**
     * Single handler shared by the adapters, the posted Runnables and the message sent from
     * onFailure, so all UI changes funnel through it.
     */
    Handler handler = new ChatRoomHandler(this);
    
    public AnimatedImageView leftPanelView;
    public AnimatedImageView rightPanelView;
    
    ChatMessageAdapter messageAdapter;
    
    UserProfile userInfo;
    
    /**
     * Mirror of what the adapter shows; onFailure builds on it, so it must be replaced whenever
     * the adapter items change.
     */
    List messageList;
    
    /**
     * Sending happens on a new thread per message, keeping network work off the UI thread.
     */
    static void startSendThread(MCLibChatRoomActivity activity, Post message) {
        new SendChatMessageThread(activity, message).start();
    }
    
    /**
     * Creates the adapter for the messages and scrolls to the last one.
     */
    static void showMessages(MCLibChatRoomActivity activity, List messageList) {
        // A fresh adapter is built each time, discarding any previous one and its items.
        activity.messageAdapter = new ChatMessageAdapter(activity, activity.messageListView, messageList, activity.handler);
        activity.messageListView.setAdapter(activity.messageAdapter);
        activity.messageList = messageList;
        // Scrolls only when there are at least two messages. For example, with 5 messages the
        // selection goes to index 4, the newest; with one message the list already shows it.
        if (activity.messageList.size() > 1) {
            activity.messageListView.setSelection(activity.messageList.size() - 1);
        }
    }
    
    /**
     * Used to refresh the adapter after the thread runs.
     * @param messageList - the loaded messages.
     */
    final void updateMessages(List messageList) {
        // Safe to call from a worker thread: the list is wrapped in a Runnable and applied on the
        // handler's thread.
        handler.post(new ChatRoomPendingStarter(this, messageList));
    }
    
    /**
     * Retry uses its own thread type, distinct from the first send.
     */
    static void startResendThread(MCLibChatRoomActivity activity, Post message) {
        new RetrySendChatMessageThread(activity, message).start();
    }
    
    /**
     * Replaces the messages of the existing adapter and scrolls to the last one.
     */
    static void refreshMessages(MCLibChatRoomActivity activity, List messageList) {
        // Unlike showMessages, this keeps the existing adapter, so it requires showMessages to
        // have run first or messageAdapter is null.
        activity.messageAdapter.setItems(messageList);
        activity.messageAdapter.notifyDataSetInvalidated();
        activity.messageAdapter.notifyDataSetChanged();
        activity.messageList = messageList;
        if (activity.messageList.size() > 1) {
            activity.messageListView.setSelection(activity.messageList.size() - 1);
        }
    }
    
    /**
     * These post helpers let background code schedule UI work; each only queues a Runnable on the
     * handler and returns at once.
     */
    static void postUpdate(MCLibChatRoomActivity activity) {
        activity.handler.post(new ChatRoomInputHider(activity));
    }
    
    static void postTab1Update(MCLibChatRoomActivity activity) {
        activity.handler.post(new InitChatRoomAdaptersRunnable(activity));
    }
    
    static void postTab2Update(MCLibChatRoomActivity activity) {
        activity.handler.post(new InitMemberAdaptersRunnable(activity));
    }
    
    static void postTab3Update(MCLibChatRoomActivity activity) {
        activity.handler.post(new InitEmptyAdaptersRunnable(activity));
    }
    
    /**
     * @return the reference to the handler
     */
    @Override
    public final Handler getHandler() {
        return this.handler;
    }
    
    /**
     * Appends the cached messages to the displayed ones.
     */
    @Override
    public final void onFailure() {
        // Falls back to an empty list so the addAll below works even if no history was ever
        // loaded.
        if (messageList == null) {
            messageList = new ArrayList();
        }
        
        // Reads messages cached for the current user and partner pair.
        List msgDiskList = new ActionApiImpl(this).getCachedActions(currentUserId, userId);
        List msgDisplayList = new ArrayList();
        // Order matters: displayed messages come first and cached ones are appended after them.
        // For example, 3 shown plus 2 cached gives 5 items with the cached pair last.
        msgDisplayList.addAll(messageList);
        msgDisplayList.addAll(msgDiskList);        
        
        // Message type 2 carries the combined list to the handler.
        Message msg = handler.obtainMessage(2, msgDisplayList);
        handler.sendMessage(msg);
        
        // Also posts the cached-only list through updateMessages, which runs after the message
        // above in the handler's queue.
        this.updateMessages(msgDiskList);
    }
    
    /**
     * Starts the animation of panel one.
     */
    @Override
    public final void refresh() {
        // Shrink animation with a fixed 400 ms duration; the listener runs its follow-up when the
        // panel has shrunk.
        Animation slideOutLeftTransform = AnimationUtils.loadAnimation(this, R.anim.mc_lib_shrink_to_middle);
        slideOutLeftTransform.setDuration(400);
           
        slideOutLeftTransform.setAnimationListener(new ChatPanelHideAnimationListener(this));
        this.panelOne.startAnimation(slideOutLeftTransform);
    }
    
    /**
     * Starts the animation of panel two.
     */
    public final void slideInRightPanel() {
        // Same shrink resource and duration as refresh, but applied to panel two with its own
        // listener.
        Animation slideLeftInTransform = AnimationUtils.loadAnimation(this, R.anim.mc_lib_shrink_to_middle);
        slideLeftInTransform.setDuration(400);
        
        slideLeftInTransform.setAnimationListener(new HideListAnimationListener(this));
        this.panelTwo.startAnimation(slideLeftInTransform);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// show root view
		setContentView(R.layout.mc_lib_chat_room_list);
		updateTitle();
		bindViews();
		
		// Defaults to 0 when the extra is absent, which also changes the receiver action built in
		// onStart.
		userId = getIntent().getIntExtra("userId", 0);
		nickName = getIntent().getStringExtra("nickName");
		userPhoto = getIntent().getStringExtra("userPhoto");
		
		UserServiceImpl userServiceImpl= new UserServiceImpl(this);
		// Requires a current user; currentUserId comes from this profile and is used for the cache
		// lookup.
		userInfo = userServiceImpl.getCurrentUser();
		currentUserId = userInfo.getUserId();
		
	    // init views
		titleView2 = (TextView) findViewById(R.id.mcLibFriendNameText);
		backButton = (Button) findViewById(R.id.mcLibBackBtn);
		sendButton = (Button) findViewById(R.id.mcLibClearChatHistoryBtn);
		leftButton = (Button) findViewById(R.id.mcLibSendMsgBtn);
		emojiButton = (Button) findViewById(R.id.mcLibQuickRespBtn);
		photoButton = (Button) findViewById(R.id.facePhotoButton);
		panelOne = (RelativeLayout) findViewById(R.id.panelOne);
		tabOneContainer = (LinearLayout) findViewById(R.id.tabOneContainer);
		tableLayout = (TableLayout) findViewById(R.id.tableLayout);  
		tableLayout.setVisibility(View.VISIBLE); 
		inputEdit = (EditText) findViewById(R.id.mcLibMsgEditText);
		emojiGrid = (GridView) findViewById(R.id.faceEmojiGrid);
		photoGrid = (GridView) findViewById(R.id.faceImageGrid);
		faceListView = (ListView) findViewById(R.id.facePanelTwo);
		messageListView = (ListView) findViewById(R.id.mcLibMsgHistoryListView);
		rightButton = (Button) findViewById(R.id.mcLibConfirmBtn);
		moreButton = (Button) findViewById(R.id.mcLibCancelBtn);
		panelTwo = (RelativeLayout) findViewById(R.id.actionPanel);
		panelThree = (RelativeLayout) findViewById(R.id.facePanelThree);
		leftPanelView = (AnimatedImageView) findViewById(R.id.leftPanel);
		rightPanelView = (AnimatedImageView) findViewById(R.id.rightPanel);
		
        //初始化表情动画的宽高
		leftPanelView.width = DisplayUtil.getWidth(this);
		leftPanelView.height = DisplayUtil.getHeight(this);
		rightPanelView.width = DisplayUtil.getWidth(this);
		rightPanelView.height = DisplayUtil.getHeight(this);
		
		tabOne = (TextView) findViewById(R.id.quickRespHeaderTab1);
		tabTwo = (TextView) findViewById(R.id.quickRespHeaderTab2);
		tabThree = (TextView) findViewById(R.id.quickRespHeaderTab3);
		tabTwoContainer = (LinearLayout) findViewById(R.id.quickRespHeaderTab2Container);
		tabThreeContainer = (LinearLayout) findViewById(R.id.quickRespHeaderTab3Container);
		

		MagicTypeManager magicTypeManager = new MagicTypeManager(this);
        boolean cached = magicTypeManager.isCached();
        
        // When the magic types are cached, tab one and tab two's container get fill-parent width
        // and the third tab is shown; otherwise the third tab keeps its layout default.
        if (cached) {
      	   TableRow.LayoutParams params = new TableRow.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
      	   tabOne.setLayoutParams(params);
      	   tabTwoContainer.setLayoutParams(params);
      	   
      	   tabThreeContainer.setVisibility(View.VISIBLE);
	    }
    
		tabOne.setTag(tabTagKey);
		tabOne.setOnClickListener(new QuickRespTab1ClickListener(this));
		tabOne.setOnTouchListener(new QuickRespTab1TouchListener(this));
		tabTwo.setOnClickListener(new QuickRespTab2ClickListener(this));
		tabTwo.setOnTouchListener(new  QuickRespTab2TouchListener(this));
		tabThree.setOnClickListener(new QuickRespTab3ClickListener(this));
		tabThree.setOnTouchListener(new QuickRespTab3TouchListener(this));
		   
		// Removing the divider lets message rows sit without separators.
		messageListView.setDivider(null);
		
        // init data
		titleView2.setText(nickName);

        // events
		backButton.setOnClickListener(new ChatRoomBackClickListener(this));
		leftButton.setOnClickListener(new ChatRoomSendClickListener(this));
		emojiButton.setOnClickListener(new ChatRoomToggleClickListener(this));
		photoButton.setOnClickListener(new ChatRoomRefreshClickListener(this));
		panelOne.setOnClickListener(new ChatRoomReloadClickListener(this));
		tabOneContainer.setOnClickListener(new ChatRoomNoopClickListener(this));
		sendButton.setOnClickListener(new ChatRoomClearConfirmClickListener(this));
		moreButton.setOnClickListener(new ChatRoomTabClickListener(this));
		rightButton.setOnClickListener(new ChatSendClickListener(this));
		panelTwo.setOnClickListener(new ChatRoomNoOpClickListener(this));
		
		// Load the messages.
		new ChatListLoadThread(this).start();
	}
	
	/**
	 * 广播接收者，收取聊天纪录信息
	 */
    protected MCLibNotifyChatRoomReceiveNewMsgReceiver newMsgReceiver;
	/**
	 * Created once and reused across restarts, like the base class's receiver.
	 */
	@Override
	protected void onStart() {
	    // create  a broadcast receiver to receive the new msg
		if(newMsgReceiver == null){
			newMsgReceiver = new MCLibNotifyChatRoomReceiveNewMsgReceiver(this);
		}
	    
	    // create an intent filter for the receiver
		IntentFilter newMsgFilter = new IntentFilter(); 
	    // The action ends in the partner id. For example, with userId 42 the filter matches only
	    // "<package>.lib.service.chat.update.user.42".
	    newMsgFilter.addAction(getPackageName() + ".lib.service.chat.update.user."+ userId);
	    
        // register the receiver to the system
	    registerReceiver(newMsgReceiver, newMsgFilter);
		// super.onStart is called last, after this receiver is registered.
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();

	    // Unregistering in onStop pairs with the register in onStart so the receiver is never
	    // registered twice.
	    if(newMsgReceiver != null){
	    	unregisterReceiver(newMsgReceiver);
	    }
    
	}
}
