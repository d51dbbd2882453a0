/*
 * An abstract activity base that sets up a shared bottom tab bar, a pop-up action menu, a user
 * profile header and a loading box for its subclasses. Menu choices are routed through
 * performAction. Subclasses call initTabs, initProfileViews and initLoadingViews after setting
 * their content view, because each of these looks up views by id in the current layout. loadData
 * registers a receiver for the package-scoped message-notify action, and broadcastMsgNotification
 * sends that same action, so both must build the identical action string. UI work from the static
 * helpers and the refresh methods is posted to the handler from getHandler rather than run
 * directly.
 */
package com.brasanix.lib.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.appinfo.AppInfo;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.dialog.InputDialog;
import com.brasanix.lib.android.ui.dialog.LoginDialog;
import com.brasanix.lib.android.ui.helper.ForumPublishListener;
import com.brasanix.lib.android.ui.helper.PostPublishListener;
import com.brasanix.lib.android.ui.helper.ReplyIndicator;
import com.brasanix.lib.android.ui.activity.receiver.MCLibMsgNotificationReceiver;
import com.brasanix.share.android.activity.MCShareAppActivity;
import com.brasanix.share.android.activity.MCShareBindSitesActivity;

import java.util.Iterator;

public abstract class MCLibUIBaseActivity extends MCLibSysBaseActivity {
	public RelativeLayout menuLayout;

	protected RelativeLayout loadingLayout;

	protected ImageView firstTab;

	protected ImageView secondTab;

	protected ImageView thirdTab;

	public ImageView fifthTab;

	protected ImageView menuButton2;

	protected ImageView fifthIcon;

	protected ImageView fourthIcon;

	protected ImageView sixthIcon;

	protected ImageView seventhIcon;

	protected ImageView eighthIcon;

	protected ImageView ninthIcon;

	protected ImageView tenthIcon;

	protected ImageView eleventhIcon;

	protected ImageView twelfthIcon;

	protected ImageView thirteenthIcon;

	public TextView loadingText;

	protected TableLayout menuTable;

	protected RelativeLayout homeLayout;

	protected ProgressBar progressBar;

	protected ImageView avatarView;

	protected ImageView avatarFrame;

	public TextView titleView;

	public ImageView menuIcon;

	protected RelativeLayout profileLayout;

	public TextView userNameView;

	public TextView signatureView;

	protected RelativeLayout publishLayout;

	protected RelativeLayout publishLayoutAlt;

	protected RelativeLayout firstItemLayout;

	protected RelativeLayout secondItemLayout;

	protected RelativeLayout thirdItemLayout;

	protected RelativeLayout fourthItemLayout;

	protected RelativeLayout fifthItemLayout;

	protected RelativeLayout sixthItemLayout;

	protected RelativeLayout seventhItemLayout;

	protected RelativeLayout settingsLayout;

	private final int mode = 1;

	private final int defaultValue = 0;

	/**
	 * A single listener instance is shared by the notification icon and its box in initTabs, so
	 * both react in the same way.
	 */
	private View.OnClickListener clickListener = new TypeTabClickListener(this);

	/**
	 * A static entry point that reaches the private onFailure, which only posts HideHintRunnable
	 * and does nothing else.
	 */
	static void hideHint(MCLibUIBaseActivity activity) {
		activity.onFailure();
	}

	static void showHint(MCLibUIBaseActivity activity) {
		// The runnable is posted to the activity's handler, so it runs on a later pass of that
		// handler's queue rather than inside this call.
		activity.getHandler().post(new ShowHintRunnable(activity));
	}

	/**
	 * performAction calls this before most actions and also in its default case.
	 */
	private void onFailure() {
		getHandler().post(new HideHintRunnable(this));
	}

	// Sends the current unread message count to the message notification receiver.
	static void broadcastMsgNotification(MCLibUIBaseActivity activity) {
		// The unread count is fetched for the user id read here, so it reflects whoever is logged
		// in at the moment of the call.
		int userId = new UserServiceImpl(activity).getUserId();
		int unreadCount = new ActionApiImpl(activity).getUnreadCount(activity, userId);
		Intent intent = new Intent(activity.getPackageName() + ".lib.service.msg.notify");
		intent.putExtra(MCLibHeartBeatOSService.newMsgCountKey, unreadCount);
		// hasNewReply is read from the heartbeat service's static field at send time, not cached
		// in this activity.
		intent.putExtra(MCLibHeartBeatOSService.newReplyKey, MCLibHeartBeatOSService.hasNewReply);
		// A null pendingNotices is sent as 0. A list holding 3 notices is sent as 3.
		intent.putExtra(MCLibHeartBeatOSService.newSysMsgCountKey,
				MCLibHeartBeatOSService.pendingNotices == null ? 0 : MCLibHeartBeatOSService.pendingNotices.size());
		activity.sendBroadcast(intent);
	}

	/**
	 * Finishes every registered activity and then empties the registry. A null or empty registry
	 * returns at once, and null entries inside it are skipped.
	 */
	protected static void finishAllActivities() {
		if ((ActivityRegistry.getActivities() == null) || (ActivityRegistry.getActivities().isEmpty())) {
			return;
		}
		Iterator localIterator = ActivityRegistry.getActivities().iterator();
		while (localIterator.hasNext()) {
			Activity localActivity = (Activity) localIterator.next();
			if (localActivity != null) {
				localActivity.finish();
			}
		}
		// The registry is cleared only after the loop, so it is never changed while the iterator
		// walks it. Once this returns, it holds no finished activities.
		ActivityRegistry.getActivities().clear();
	}

	/**
	 * The receiver is created once and then reused, but it is registered again on every call. Its
	 * action string must match the one built in broadcastMsgNotification.
	 */
	@Override
	protected final void loadData() {
		if (msgNotificationReceiver == null) {
			msgNotificationReceiver = new MCLibMsgNotificationReceiver(this, new ReplyIndicator(this), getHandler());
		}
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(getPackageName() + ".lib.service.msg.notify");
		registerReceiver(msgNotificationReceiver, localIntentFilter);
	}

	/**
	 * paramInt from 100 to 104 marks the current tab. That tab gets the highlighted background,
	 * and for 100, 101, 102 and 104 it gets no click or touch listener, so tapping it does
	 * nothing. For example, initTabs(102) highlights thirdTab and leaves it without listeners. The
	 * value 103 highlights menuButton2, which still receives its listeners further down. Any other
	 * value highlights nothing and wires every tab. This must run after setContentView, since
	 * every field here comes from findViewById.
	 */
	protected final void initTabs(int paramInt) {
		this.titleView = ((TextView) findViewById(R.id.mcLibMsgNotificationTextView));
		this.menuIcon = ((ImageView) findViewById(R.id.mcLibMsgNotificationImageView));
		this.menuLayout = ((RelativeLayout) findViewById(R.id.mcLibMsgNotificationBox));
		this.firstTab = ((ImageView) findViewById(R.id.mcLibCommunityImageView));
		this.secondTab = ((ImageView) findViewById(R.id.mcLibEventImageView));
		this.thirdTab = ((ImageView) findViewById(R.id.mcLibFriendsImageView));
		this.menuButton2 = ((ImageView) findViewById(R.id.mcLibMoreMenuImageView));
		this.fifthTab = ((ImageView) findViewById(R.id.mcLibChatSessionImageView));
		this.homeLayout = ((RelativeLayout) findViewById(R.id.mcLibMoreMenuBox));
		this.menuTable = ((TableLayout) findViewById(R.id.mcLibGenericActionMenuBox));
		this.fourthIcon = ((ImageView) findViewById(R.id.mcLibPubMoodImageView));
		this.fifthIcon = ((ImageView) findViewById(R.id.mcLibPubTopicImageView));
		this.sixthIcon = ((ImageView) findViewById(R.id.mcLibFeedbackImageView));
		this.seventhIcon = ((ImageView) findViewById(R.id.mcLibShareImageView));
		this.eighthIcon = ((ImageView) findViewById(R.id.mcLibDownloadManagerImageView));
		this.ninthIcon = ((ImageView) findViewById(R.id.mcLibChangeAccountImageView));
		this.tenthIcon = ((ImageView) findViewById(R.id.mcLibUserSettingImageView));
		this.eleventhIcon = ((ImageView) findViewById(R.id.mcLibSyncImageView));
		this.twelfthIcon = ((ImageView) findViewById(R.id.mcLibBlackListImageView));
		this.thirteenthIcon = ((ImageView) findViewById(R.id.mcLibReturnAppImageView));
		this.firstItemLayout = ((RelativeLayout) findViewById(R.id.mcLibPubMoodContainer));
		this.secondItemLayout = ((RelativeLayout) findViewById(R.id.mcLibPubTopicContainer));
		this.thirdItemLayout = ((RelativeLayout) findViewById(R.id.mcLibFeedbackContainer));
		this.fourthItemLayout = ((RelativeLayout) findViewById(R.id.mcLibShareContainer));
		this.fifthItemLayout = ((RelativeLayout) findViewById(R.id.mcLibDownloadManagerContainer));
		this.sixthItemLayout = ((RelativeLayout) findViewById(R.id.mcLibSyncContainer));
		this.seventhItemLayout = ((RelativeLayout) findViewById(R.id.mcLibBlackListContainer));
		this.publishLayout = ((RelativeLayout) findViewById(R.id.mcLibChangeAccountContainer));
		this.publishLayoutAlt = ((RelativeLayout) findViewById(R.id.mcLibUserSettingContainer));
		this.settingsLayout = ((RelativeLayout) findViewById(R.id.mcLibReturnAppContainer));
		if (paramInt == 100) {
			this.firstTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton2_h);
		} else if (paramInt == 101) {
			this.secondTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton1_h);
		} else if (paramInt == 102) {
			this.thirdTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton3_h);
		} else if (paramInt == 103) {
			this.menuButton2.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton4_h);
		} else if (paramInt == 104) {
			this.fifthTab.setBackgroundResource(R.drawable.mc_lib_bottom_bar_buntton5_h);
		}
		// The change-account and user-setting containers are shown only to a logged-in user.
		// INVISIBLE keeps their space in the layout, so the menu keeps the same size either way.
		if (!new UserServiceImpl(this).isLoggedIn()) {
			this.publishLayout.setVisibility(View.INVISIBLE);
			this.publishLayoutAlt.setVisibility(View.INVISIBLE);
		} else {
			this.publishLayout.setVisibility(View.VISIBLE);
			this.publishLayoutAlt.setVisibility(View.VISIBLE);
		}
		this.menuIcon.setOnClickListener(this.clickListener);
		this.menuLayout.setOnClickListener(this.clickListener);
		if (paramInt != 100) {
			this.firstTab.setOnClickListener(new OpenCommunityClickListener(this));
			this.firstTab.setOnTouchListener(new FeedbackButtonTouchListener(this));
		}
		if (paramInt != 101) {
			this.secondTab.setOnClickListener(new OpenEventClickListener(this));
			this.secondTab.setOnTouchListener(new GalleryButtonTouchListener(this));
		}
		if (paramInt != 102) {
			this.thirdTab.setOnClickListener(new OpenUserBundleClickListener(this));
			this.thirdTab.setOnTouchListener(new ButtonTouchListener(this));
		}
		this.homeLayout.setOnClickListener(new MenuToggleClickListener(this));
		// Each menu icon gets its own listener. The container layouts below get listeners of their
		// own, so a tap on the row around an icon is handled as well as a tap on the icon.
		this.fourthIcon.setOnClickListener(new SelectTab5ClickListener(this));
		this.fifthIcon.setOnClickListener(new SelectTab4ClickListener(this));
		this.sixthIcon.setOnClickListener(new SelectTab1ClickListener(this));
		this.seventhIcon.setOnClickListener(new SelectTab9ClickListener(this));
		this.eighthIcon.setOnClickListener(new SelectTab2ClickListener(this));
		this.ninthIcon.setOnClickListener(new SelectTab3ClickListener(this));
		this.tenthIcon.setOnClickListener(new SelectTab6ClickListener(this));
		this.eleventhIcon.setOnClickListener(new SelectTab7ClickListener(this));
		this.twelfthIcon.setOnClickListener(new SelectTab8ClickListener(this));
		this.thirteenthIcon.setOnClickListener(new SelectTab10ClickListener(this));
		this.firstItemLayout.setOnClickListener(new TriggerFourthIconClickListener(this));
		this.secondItemLayout.setOnClickListener(new TriggerFifthIconClickListener(this));
		this.thirdItemLayout.setOnClickListener(new TriggerSixthIconClickListener(this));
		this.fourthItemLayout.setOnClickListener(new TriggerSeventhIconClickListener(this));
		this.fifthItemLayout.setOnClickListener(new TriggerEighthIconClickListener(this));
		this.sixthItemLayout.setOnClickListener(new TriggerEleventhIconClickListener(this));
		this.seventhItemLayout.setOnClickListener(new TriggerTwelfthIconClickListener(this));
		this.publishLayout.setOnClickListener(new TriggerNinthIconClickListener(this));
		this.publishLayoutAlt.setOnClickListener(new TriggerTenthIconClickListener(this));
		this.settingsLayout.setOnClickListener(new TriggerThirteenthIconClickListener(this));
		// Tag 0 is the starting value read by ToggleTagClickListener when the menu button is first
		// tapped.
		this.menuButton2.setTag(Integer.valueOf(0));
		this.menuButton2.setOnClickListener(new ToggleTagClickListener(this));
		this.menuButton2.setOnTouchListener(new PrimaryButtonTouchListener(this));
		if (paramInt != 104) {
			this.fifthTab.setOnClickListener(new OpenChatSessionClickListener(this));
			this.fifthTab.setOnTouchListener(new SecondaryButtonTouchListener(this));
		}
	}

	/**
	 * Maps action codes 1 to 10 to dialogs, activities or a full shutdown. Every code except 9 and
	 * 10 first calls onFailure. An unknown code only calls onFailure.
	 */
	public final void performAction(int paramInt) {
		switch (paramInt) {
		case 1:
			onFailure();
			ForumPublishListener localForumPublishListener = new ForumPublishListener(this);
			// The feedback dialog gets 500 as its last argument, while the mood dialog in case 5
			// gets 50.
			InputDialog localInputDialog = new InputDialog(this, R.string.mc_lib_send_feedback, localForumPublishListener, 500);
			// The listener is given the dialog before show(), so it already holds that reference
			// when the dialog calls back.
			localForumPublishListener.setDialog(localInputDialog);
			localInputDialog.show();
			break;
		case 2:
			onFailure();
			startActivity(new Intent(this, MCLibDownloadManagerActivity.class));
			break;
		case 3:
			onFailure();
			new LoginDialog(this, true).show();
			break;
		case 4:
			onFailure();
			Intent localIntent = new Intent(this, MCLibPublishStatusActivity.class);
			// Both ids are sent as 0 for a fresh status that has no root and no reply target.
			localIntent.putExtra("statusRootId", 0);
			localIntent.putExtra("statusReplyId", 0);
			startActivity(localIntent);
			break;
		case 5:
			onFailure();
			PostPublishListener localPostPublishListener = new PostPublishListener(this);
			InputDialog localInputDialog2 = new InputDialog(this, R.string.mc_lib_change_mood, localPostPublishListener, 50);
			localPostPublishListener.setDialog(localInputDialog2);
			localInputDialog2.show();
			break;
		case 6:
			onFailure();
			startActivity(new Intent(this, MCLibUserSettingActivity.class));
			break;
		case 7:
			onFailure();
			Intent localIntent5 = new Intent(this, MCShareBindSitesActivity.class);
			// The user id and the app key from resources go with the request, just as in case 9.
			localIntent5.putExtra("uid", new UserServiceImpl(this).getUserId());
			localIntent5.putExtra("appKey", getResources().getString(R.string.mc_lib_bp_app_key));
			startActivity(localIntent5);
			break;
		case 8:
			onFailure();
			startActivity(new Intent(this, MCLibBlackListActivity.class));
			break;
		case 9:
			String[] arrayOfString = new String[1];
			// The app's label from the package manager is the only argument formatted into the
			// share text.
			arrayOfString[0] = getApplicationInfo().loadLabel(getPackageManager()).toString();
			Intent localIntent4 = new Intent(this, MCShareAppActivity.class);
			localIntent4.putExtra("shareContent", ResourceFormatter.formatString(R.string.mc_lib_share_app_content, arrayOfString, this));
			localIntent4.putExtra("uid", new UserServiceImpl(this).getUserId());
			localIntent4.putExtra("appKey", getResources().getString(R.string.mc_lib_bp_app_key));
			startActivity(localIntent4);
			break;
		case 10:
			// Finishes every activity in ActivityRegistry, including this one if it is registered,
			// and then clears the registry.
			finishAllActivities();
			break;
		default:
			onFailure();
		}
	}

	/**
	 * Builds the title from a string resource with the app name as its single argument.
	 */
	protected final void updateTitle() {
		String[] arrayOfString = new String[1];
		arrayOfString[0] = AppInfo.getAppName(this);
		setTitle(ResourceFormatter.formatString(R.string.mc_lib_community_title, arrayOfString, this));
	}

	/**
	 * Binds the header views. Text, avatar and listeners are set only when a current user exists.
	 * With no user, the views keep their layout defaults.
	 */
	protected final void initProfileViews() {
		this.userNameView = ((TextView) findViewById(R.id.mcLibUserNameTextView));
		this.signatureView = ((TextView) findViewById(R.id.mcLibUserMoodTextView));
		this.avatarView = ((ImageView) findViewById(R.id.mcLibUserPhotoImageView));
		this.avatarFrame = ((ImageView) findViewById(R.id.mcLibBPAppIcon));
		this.profileLayout = ((RelativeLayout) findViewById(R.id.mcLibHeader));
		UserProfile localUserProfile = new UserServiceImpl(this).getCurrentUser();
		if (localUserProfile != null) {
			this.userNameView.setText(localUserProfile.getNickName());
			String str2 = localUserProfile.getSchool();
			// A missing school, or the literal text "null", becomes an empty string and hides the
			// signature view.
			if ((str2 == null) || (str2.equals("null"))) {
				str2 = "";
				this.signatureView.setVisibility(View.INVISIBLE);
			} else if (str2.length() > 15) {
				str2 = str2.substring(0, 15) + "...";
			}
			String[] arrayOfString = new String[1];
			arrayOfString[0] = str2;
			this.signatureView.setText(ResourceFormatter.formatString(R.string.mc_lib_mood, arrayOfString, this));
			// The avatar loads through ImageLoader, which is given this activity's handler to
			// update the view.
			ImageLoader.displayImage(this.avatarView, localUserProfile.getIcon(), this, getHandler());
			this.avatarFrame.setBackgroundResource(R.drawable.mc_lib_bp_app_icon);
			this.avatarView.setOnClickListener(new OpenUserSettingClickListener(this));
			this.avatarFrame.setOnClickListener(new MsgNotificationClickListener(this));
		}
	}

	protected final void initLoadingViews() {
		// These fields stay null until this runs, so a subclass must call it before using the
		// loading box.
		this.loadingLayout = ((RelativeLayout) findViewById(R.id.mcLibLoadingBox));
		this.loadingText = ((TextView) findViewById(R.id.mcLibPlsWaitTextView));
		this.progressBar = ((ProgressBar) findViewById(R.id.mcLibProgressBar));
	}

	public final void refresh2() {
		// Each of these three methods posts a different runnable to the handler and returns at
		// once.
		getHandler().post(new HideEmptyViewRunnable(this));
	}

	public final void scheduleRefresh() {
		// Unlike the other two, this runnable runs no sooner than 100 ms after the call.
		getHandler().postDelayed(new ShowEmptyMessageRunnable(this), 100L);
	}

	public final void notifyDataChanged() {
		getHandler().post(new ShowRetryMessageRunnable(this));
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// 82 is the menu key: it opens the menu instead of the default handling.
		if (paramInt == 82) {
			// menuButton2 is set only in initTabs, so a menu key press before that call, or in a
			// subclass that never calls it, is ignored instead of throwing.
			if (this.menuButton2 != null) {
				this.menuButton2.performClick();
			}
			return false;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	protected void onResume() {
		// The runnable is posted before super.onResume, but it runs only on a later pass of the
		// handler's queue, not inside this call.
		getHandler().post(new SwitchToStatusRunnable(this));
		super.onResume();
	}
}
