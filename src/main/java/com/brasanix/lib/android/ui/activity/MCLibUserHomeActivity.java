/*
 * Shows a user's profile header with a list below it that holds either posts or users, chosen by
 * listType. onCreate binds the views, takes the target user from the intent extras and clicks the
 * header so that its listener starts the first load. Data reaches the list through uiHandler:
 * dispatchListResult and reloadList send numbered messages, while onStateChanged, reloadList and
 * startUserAction each start a new thread. This makes listType, the two adapters and userInfo
 * state shared between those threads and the UI, and userInfo must be set before bindUserInfo or
 * either loader runs, since each dereferences it.
 */
package com.brasanix.lib.android.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.adapter.ReplyListAdapter;
import com.brasanix.lib.android.ui.activity.adapter.UserListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;
import java.util.List;

public class MCLibUserHomeActivity extends MCLibUIBaseActivity
  implements StateListener
{
  ListView listView;
  TextView statusText;
  ImageView avatarView2;
  TextView nameText;
  TextView accountText;
  TextView genderText;
  TextView infoText;
  TextView signatureText;
  TextView tagsText;
  TextView fansCountText;
  TextView friendsCountText;
  TextView postCountText;
  TextView replyCountText;
  public Button addFriendButton;
  public Button sendMessageButton;
  public Button followButton;
  public Button moreButton;
  TextView favoriteStateText;
  private RelativeLayout headerLayout;
  RelativeLayout postsLayout;
  RelativeLayout albumLayout;
  RelativeLayout fansLayout;
  RelativeLayout followLayout;
  ScrollView scrollView;
  ReplyListAdapter listAdapter;
  UserListAdapter gridAdapter;
  /**
   * Holds the list shown for user list types 2 and 3; itemList holds it for every other type.
   */
  protected List dataList;
  List itemList;
  protected int pageIndex = 0;
  int ownUserId;
  int targetUserId;
  /**
   * Selects both the data source and the adapter: 2 and 3 are user lists, 4 and 5 are post lists,
   * and any other value gets an empty list from the loaders; a value of 1 also makes back finish
   * the activity.
   */
  int listType = 1;
  /**
   * Stays null until a profile is loaded; bindUserInfo, showConfirmDialog and the loaders for
   * types 2 to 5 all dereference it.
   */
  public UserProfile userInfo = null;

  private View.OnClickListener headerClickListener = new HomeActionClickListener(this);
  /**
   * Passed to both list adapters and to ImageLoader, and it also receives this class's own
   * numbered messages.
   */
  Handler uiHandler = new UserHomeHandler(this);

  View.OnClickListener albumClickListener = new StateThreeClickListener(this);

  View.OnClickListener followClickListener = new StateFiveClickListener(this);

  View.OnClickListener fansClickListener = new StateFourClickListener(this);

  View.OnClickListener postsClickListener = new StateTwoClickListener(this);

  StateListener homeCallback = new HomeLoadListener(this);

  protected AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mc_lib_user_home);
    updateTitle();
    bindViews();

    initLoadingViews();
    initTabs(102);

    this.listView = ((ListView)findViewById(R.id.mcLibUserBundledListView));
    this.scrollView = ((ScrollView)findViewById(R.id.mcLibUserHomeDetailScrollView));
    // The scroll listener is attached before any adapter exists, and it stays in place when
    // showListData later swaps adapters.
    this.listView.setOnScrollListener(this.scrollListener);

    this.moreButton = ((Button)findViewById(R.id.mcLibBackBtn));
    this.sendMessageButton = ((Button)findViewById(R.id.mcLibChatBtn));
    this.addFriendButton = ((Button)findViewById(R.id.mcLibFollowDisfollowBtn));
    this.followButton = ((Button)findViewById(R.id.mcLibBlockUnblockBtn));
    this.favoriteStateText = ((TextView)findViewById(R.id.mcLibFollowDisfollowText));
    this.statusText = ((TextView)findViewById(R.id.mcLibBlockUnblockText));
    this.headerLayout = ((RelativeLayout)findViewById(R.id.mcLibUserInfoBar));
    this.avatarView2 = ((ImageView)findViewById(R.id.mcLibUserPhoto));
    this.nameText = ((TextView)findViewById(R.id.mcLibUserNameText));
    this.accountText = ((TextView)findViewById(R.id.mcLibUserAcountText));
    this.genderText = ((TextView)findViewById(R.id.mcLibUserOnlineText));
    this.infoText = ((TextView)findViewById(R.id.mcLibGenderText));
    this.signatureText = ((TextView)findViewById(R.id.mcLibCityText));
    this.tagsText = ((TextView)findViewById(R.id.mcLibMoodText));
    this.fansCountText = ((TextView)findViewById(R.id.mcLibFollowNum));
    this.friendsCountText = ((TextView)findViewById(R.id.mcLibFansNum));
    this.postCountText = ((TextView)findViewById(R.id.mcLibStatusNum));
    this.replyCountText = ((TextView)findViewById(R.id.mcLibEventsNum));
    this.postsLayout = ((RelativeLayout)findViewById(R.id.mcLibFollowContainer));
    this.albumLayout = ((RelativeLayout)findViewById(R.id.mcLibFansContainer));
    this.fansLayout = ((RelativeLayout)findViewById(R.id.mcLibStatusContainer));
    this.followLayout = ((RelativeLayout)findViewById(R.id.mcLibEventsContainer));

    // Both action buttons stay disabled until bindUserInfo finds that the profile belongs to
    // someone other than the signed-in user.
    this.addFriendButton.setEnabled(false);
    this.followButton.setEnabled(false);

    // The header bar, avatar, name and account text share one listener, so tapping any of them
    // acts like the header click at the end of onCreate.
    this.headerLayout.setOnClickListener(this.headerClickListener);
    this.avatarView2.setOnClickListener(this.headerClickListener);
    this.nameText.setOnClickListener(this.headerClickListener);
    this.accountText.setOnClickListener(this.headerClickListener);

    UserService userService = new UserServiceImpl(this);
    this.ownUserId = userService.getUserId();

    // Without extras the page shows the signed-in user with listType 1. With extras but no userId
    // key, targetUserId keeps its default of 0 and loading still goes ahead.
    if (getIntent().getExtras() == null) {
      this.listType = 1;
      this.targetUserId = this.ownUserId;
    } else if (getIntent().getExtras().get("userId") != null) {
      this.targetUserId = getIntent().getExtras().getInt("userId");
      // A userId of zero or less returns early, before the item listener is set and before the
      // header click that starts loading, so the page stays empty.
      if (this.targetUserId <= 0) {
        return;
      }

    }

    this.listView.setOnItemClickListener(new ClickForwarder());
    // Fires headerClickListener in code to begin the first profile load.
    this.headerLayout.performClick();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean processed = true;
    // Key code 4 is KEYCODE_BACK. It skips super, so the default finish does not run, and
    // onFailure decides between finishing and going back to the profile.
    if (keyCode == 4) {
      processed = false;
      onFailure();
      return processed;
    }
    return super.onKeyDown(keyCode, event);
  }

  final void onFailure()
  {
    // With listType 1, back leaves the screen; from any other list it clicks the header again
    // instead of finishing.
    if (this.listType == 1) {
      finish();
    } else {
      this.headerLayout.performClick();
    }
  }

  @Override
  public final void onStateChanged(int newState, boolean isForward) {
    // Each state change starts a separate HomeListLoadThread with the new state; isForward is not
    // used.
    new HomeListLoadThread(this, newState).start();
  }

  @Override
  public final Handler getHandler() {
    return this.uiHandler;
  }

  /**
   * Returns the friend list for type 3 and the follower list for type 2, each called with
   * ownUserId and the profile's user id; other types get an empty list.
   */
  static List loadUserList(MCLibUserHomeActivity activity, int page, int pageSize)
  {
    UserService userService = new UserServiceImpl(activity);
    if (activity.listType == 3) {
      return userService.getFriendList(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize);
    }
    if (activity.listType == 2) {
      return userService.getFollowerList(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize);
    }
    return new ArrayList();
  }

  static void reloadList(MCLibUserHomeActivity activity)
  {
    // Sends 4 and then 5 with an empty list before starting SessionInitThread. A handler runs
    // messages in the order they were sent, so both are handled before any message the new thread
    // sends.
    activity.uiHandler.sendEmptyMessage(4);
    Message msg = activity.uiHandler.obtainMessage(5, new ArrayList());
    activity.uiHandler.sendMessage(msg);
    new SessionInitThread(activity).start();
  }

  // List types 2 and 3 show users, every other type shows posts
  static void showListData(MCLibUserHomeActivity activity, Object data)
  {
    if ((activity.listType != 3) && (activity.listType != 2)) {
      // Builds a new ReplyListAdapter on every call, replacing the previous one; itemList keeps a
      // reference to the same list.
      activity.listAdapter = new ReplyListAdapter(activity, activity.listView, (List)data, activity, false, false, activity.uiHandler);
      activity.listView.setAdapter(activity.listAdapter);
      activity.itemList = (List)data;
    } else {
      // The user list types build a new UserListAdapter, and dataList tracks the data instead of
      // itemList.
      activity.gridAdapter = new UserListAdapter(activity, activity.listView, (List)data, activity, activity.uiHandler);
      activity.listView.setAdapter(activity.gridAdapter);
      activity.dataList = (List)data;
    }
  }

  static void dispatchListResult(MCLibUserHomeActivity activity, List list)
  {
    // Message 9 goes out before the data message, so whatever the handler does for it happens
    // first.
    activity.uiHandler.sendEmptyMessage(9);
    // Sends 1 when the adapter for the current kind of list is still null and 2 otherwise. For
    // example, the first post result for type 4 with no listAdapter sends 1, and the next page
    // sends 2 once that adapter exists. After switching kinds, the other kind's adapter may
    // already exist, so its first result can go straight to 2.
    if ((activity.listType != 3) && (activity.listType != 2)) {
      if (activity.listAdapter == null) {
        Message msg = activity.uiHandler.obtainMessage(1, list);
        activity.uiHandler.sendMessage(msg);
      } else {
        Message msg = activity.uiHandler.obtainMessage(2, list);
        activity.uiHandler.sendMessage(msg);
      }
    } else if (activity.gridAdapter == null) {
      Message msg = activity.uiHandler.obtainMessage(1, list);
      activity.uiHandler.sendMessage(msg);
    } else {
      Message msg = activity.uiHandler.obtainMessage(2, list);
      activity.uiHandler.sendMessage(msg);
    }
  }

  static List loadPostList(MCLibUserHomeActivity activity, int page, int pageSize)
  {
    MessageApi postService = new SocialActionApiImpl(activity);
    // Type 4 calls fetchMyTalk with both trailing flags false, and type 5 calls fetchHisFeed, each
    // for the profile's user; other types return an empty list.
    if (activity.listType == 4) {
      return postService.fetchMyTalk(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize, false, false);
    }
    if (activity.listType == 5) {
      return postService.fetchHisFeed(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize);
    }
    return new ArrayList();
  }

  static void hideScrollView(MCLibUserHomeActivity activity)
  {
    activity.scrollView.setVisibility(View.GONE);
  }

  static void updateListData(MCLibUserHomeActivity activity, Object data)
  {
    // Assumes the adapter for the current kind already exists; dispatchListResult sends code 2
    // only in that case.
    if ((activity.listType != 3) && (activity.listType != 2)) {
      activity.listAdapter.setItems((List)data);
      activity.listAdapter.notifyDataSetInvalidated();
      activity.listAdapter.notifyDataSetChanged();
      activity.itemList = (List)data;
    } else {
      activity.gridAdapter.setItems((List)data);
      activity.gridAdapter.notifyDataSetInvalidated();
      activity.gridAdapter.notifyDataSetChanged();
      activity.dataList = (List)data;
    }
  }

  static void showScrollView(MCLibUserHomeActivity activity)
  {
    activity.scrollView.setVisibility(View.VISIBLE);
  }

  static void bindUserInfo(MCLibUserHomeActivity activity)
  {
    String gender;
    // Here getSignature holds the gender code: "0" is female, "1" is male and anything else is
    // secret. equals is called on it, so it must not be null.
    if (activity.userInfo.getSignature().equals("0")) {
      gender = activity.getResources().getString(R.string.mc_lib_female);
    } else if (activity.userInfo.getSignature().equals("1")) {
      gender = activity.getResources().getString(R.string.mc_lib_male);
    } else {
      gender = activity.getResources().getString(R.string.mc_lib_secret);
    }
    // Gender and age share one text view, separated by a run of spaces.
    activity.infoText.setText(activity.getResources().getString(R.string.mc_lib_user_gender_user_home) + gender + "        "
        + activity.getResources().getString(R.string.mc_lib_age) + activity.userInfo.getAge());
    activity.signatureText.setText(activity.getResources().getString(R.string.mc_lib_city_user_home) + activity.userInfo.getProvince());

    String tags = activity.userInfo.getSchool();
    // A null or empty school shows the empty-mood string instead, and the chosen text fills the
    // mood format's single argument.
    String[] args = { (activity.userInfo.getSchool() == null) || ("".equals(activity.userInfo.getSchool()))
        ? activity.getResources().getString(R.string.mc_lib_mood_empty) : tags };
    activity.tagsText.setText(ResourceFormatter.formatString(R.string.mc_lib_mood, args, activity));
    activity.fansCountText.setText(String.valueOf(activity.userInfo.getGender()));
    activity.friendsCountText.setText(String.valueOf(activity.userInfo.getFriendCount()));
    activity.postCountText.setText(String.valueOf(activity.userInfo.getPostCount()));
    activity.replyCountText.setText(String.valueOf(activity.userInfo.getRank()));
    activity.nameText.setText(activity.userInfo.getNickName());
    // setText with a resource id picks the online or the offline string.
    activity.genderText.setText(activity.userInfo.isOnline() ? R.string.mc_lib_user_online : R.string.mc_lib_user_offline);
    activity.accountText.setText(activity.getResources().getString(R.string.mc_lib_user_account) + ": " + activity.userInfo.getUserName());
    ImageLoader.displayImage(activity.avatarView2, activity.userInfo.getIcon(), activity, activity.uiHandler);
    activity.moreButton.setOnClickListener(new HomeRefreshClickListener(activity));

    // Friend and follow buttons are only enabled on another user's page
    UserService userService = new UserServiceImpl(activity);
    // Compares against the service's current user id rather than ownUserId. This code only enables
    // the button and never disables it again.
    if (activity.userInfo.getUserId() != userService.getUserId()) {
      activity.addFriendButton.setEnabled(true);
    }
    // The follow state sets both the label and the button background, so the two always match
    // after a bind.
    if (activity.userInfo.isFollowed()) {
      activity.favoriteStateText.setText(R.string.mc_lib_cancel_follow);
      activity.addFriendButton.setBackgroundResource(R.drawable.mc_lib_button_disfollow);
    } else {
      activity.favoriteStateText.setText(R.string.mc_lib_follow);
      activity.addFriendButton.setBackgroundResource(R.drawable.mc_lib_button_follow);
    }
    activity.addFriendButton.setOnClickListener(new FollowToggleClickListener(activity));
    activity.sendMessageButton.setOnClickListener(new ChatRoomOpenClickListener(activity));

    UserService followService = new UserServiceImpl(activity);
    if (activity.userInfo.getUserId() != followService.getUserId()) {
      activity.followButton.setEnabled(true);
    }
    // The block state works the same way on followButton and statusText, choosing unblock when the
    // user is already blocked.
    if (activity.userInfo.isBlocked()) {
      activity.statusText.setText(R.string.mc_lib_unblock);
      activity.followButton.setBackgroundResource(R.drawable.mc_lib_button_unblock);
    } else {
      activity.statusText.setText(R.string.mc_lib_block);
      activity.followButton.setBackgroundResource(R.drawable.mc_lib_button_block);
    }
    activity.followButton.setOnClickListener(new FriendActionClickListener(activity));
    // The four counter areas get their listeners only here, so they do nothing until a profile has
    // been bound.
    activity.postsLayout.setOnClickListener(activity.postsClickListener);
    activity.albumLayout.setOnClickListener(activity.albumClickListener);
    activity.fansLayout.setOnClickListener(activity.fansClickListener);
    activity.followLayout.setOnClickListener(activity.followClickListener);
  }

  static void showListView(MCLibUserHomeActivity activity)
  {
    activity.listView.setVisibility(View.VISIBLE);
  }

  static void hideListView(MCLibUserHomeActivity activity)
  {
    // INVISIBLE keeps the list's layout space, while the scroll view uses GONE.
    activity.listView.setVisibility(View.INVISIBLE);
  }

  static void startUserAction(MCLibUserHomeActivity activity)
  {
    // Runs the user action on a new RequestActionThread instead of the calling thread.
    new RequestActionThread(activity).start();
  }

  static void showConfirmDialog(MCLibUserHomeActivity activity)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.mc_lib_tips);
    // The block warning names the profile's userName through the format's single argument; confirm
    // and cancel each get their own listener.
    builder.setMessage(ResourceFormatter.formatString(R.string.mc_lib_block_alert_msg, new String[] { activity.userInfo.getUserName() }, activity));
    builder.setPositiveButton(R.string.mc_lib_confirm, new ConfirmDialogClickListener(activity));
    builder.setNegativeButton(R.string.mc_lib_cancel, new DialogCancelClickListener(activity));
    builder.show();
  }
}
