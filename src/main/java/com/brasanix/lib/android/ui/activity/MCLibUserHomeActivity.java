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
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.adapter.ReplyListAdapter;
import com.brasanix.lib.android.ui.activity.adapter.UserListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen for one user; the header shows the profile and the tab layouts switch the list
 * below it between posts, replies, friends and followers.
 */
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
  protected List dataList;
  List itemList;
  protected int pageIndex = 0;
  int ownUserId;
  int targetUserId;
  /**
   * List mode: 1 is the profile header, 2 followers, 3 friends, 4 topics, 5 replies; the loaders
   * and adapters branch on this value.
   */
  int listType = 1;
  /**
   * Stays null until the profile has loaded; the list loaders and bindUserInfo dereference it, so
   * they must run only after that.
   */
  public UserProfile userInfo = null;

  private View.OnClickListener headerClickListener = new HomeActionClickListener(this);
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
    setContentView(2130903071);
    updateTitle();
    bindViews();

    initLoadingViews();
    initTabs(102);

    this.listView = ((ListView)findViewById(2131427361));
    this.scrollView = ((ScrollView)findViewById(2131427532));
    this.listView.setOnScrollListener(this.scrollListener);

    this.moreButton = ((Button)findViewById(2131427365));
    this.sendMessageButton = ((Button)findViewById(2131427552));
    this.addFriendButton = ((Button)findViewById(2131427553));
    this.followButton = ((Button)findViewById(2131427555));
    this.favoriteStateText = ((TextView)findViewById(2131427554));
    this.statusText = ((TextView)findViewById(2131427556));
    this.headerLayout = ((RelativeLayout)findViewById(2131427528));
    this.avatarView2 = ((ImageView)findViewById(2131427496));
    this.nameText = ((TextView)findViewById(2131427529));
    this.accountText = ((TextView)findViewById(2131427531));
    this.genderText = ((TextView)findViewById(2131427530));
    this.infoText = ((TextView)findViewById(2131427535));
    this.signatureText = ((TextView)findViewById(2131427536));
    this.tagsText = ((TextView)findViewById(2131427537));
    this.fansCountText = ((TextView)findViewById(2131427541));
    this.friendsCountText = ((TextView)findViewById(2131427547));
    this.postCountText = ((TextView)findViewById(2131427544));
    this.replyCountText = ((TextView)findViewById(2131427550));
    this.postsLayout = ((RelativeLayout)findViewById(2131427540));
    this.albumLayout = ((RelativeLayout)findViewById(2131427546));
    this.fansLayout = ((RelativeLayout)findViewById(2131427543));
    this.followLayout = ((RelativeLayout)findViewById(2131427549));

    // Both stay disabled until bindUserInfo knows the profile is not the signed-in user's own.
    this.addFriendButton.setEnabled(false);
    this.followButton.setEnabled(false);

    this.headerLayout.setOnClickListener(this.headerClickListener);
    this.avatarView2.setOnClickListener(this.headerClickListener);
    this.nameText.setOnClickListener(this.headerClickListener);
    this.accountText.setOnClickListener(this.headerClickListener);

    UserService userService = new UserServiceImpl(this);
    this.ownUserId = userService.getUserId();

    // Without extras the screen shows the caller's own profile. With extras but no "userId",
    // targetUserId keeps its default of 0.
    if (getIntent().getExtras() == null) {
      this.listType = 1;
      this.targetUserId = this.ownUserId;
    } else if (getIntent().getExtras().get("userId") != null) {
      this.targetUserId = getIntent().getExtras().getInt("userId");
      // A non-positive id ends setup here, so no item listener is set and no profile load is
      // triggered.
      if (this.targetUserId <= 0) {
        return;
      }

    }

    this.listView.setOnItemClickListener(new ClickForwarder());
    // Clicking the header starts the first profile load through the same path a user tap takes.
    this.headerLayout.performClick();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // For back, this returns false without calling super, so the default back handling never runs;
    // onFailure decides between closing and returning to the header.
    boolean processed = true;
    if (keyCode == 4) {
      processed = false;
      onFailure();
      return processed;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Back from a list returns to the profile header; back from the header (type 1) closes the
   * screen.
   */
  final void onFailure()
  {
    if (this.listType == 1) {
      finish();
    } else {
      this.headerLayout.performClick();
    }
  }

  @Override
  public final void onStateChanged(int newState, boolean isForward) {
    // Loading runs on a worker thread; results come back to the UI thread through uiHandler.
    new HomeListLoadThread(this, newState).start();
  }

  @Override
  public final Handler getHandler() {
    return this.uiHandler;
  }

  static List loadUserList(MCLibUserHomeActivity activity, int page, int pageSize)
  {
    UserService userService = new UserServiceImpl(activity);
    // Friend and follower lists are fetched for the shown profile's id, not targetUserId, so
    // userInfo must already be set.
    if (activity.listType == 3) {
      return userService.getFriendList(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize);
    }
    if (activity.listType == 2) {
      return userService.getFollowerList(activity.ownUserId, activity.userInfo.getUserId(), page, pageSize);
    }
    // Any other list type gets an empty list rather than null.
    return new ArrayList();
  }

  static void reloadList(MCLibUserHomeActivity activity)
  {
    // Messages 4 and 5 run before the worker starts; 5 carries an empty list, so the old entries
    // are cleared before new data arrives.
    activity.uiHandler.sendEmptyMessage(4);
    Message msg = activity.uiHandler.obtainMessage(5, new ArrayList());
    activity.uiHandler.sendMessage(msg);
    new SessionInitThread(activity).start();
  }

  // List types 2 and 3 show users, every other type shows posts
  static void showListData(MCLibUserHomeActivity activity, Object data)
  {
    if ((activity.listType != 3) && (activity.listType != 2)) {
      activity.listAdapter = new ReplyListAdapter(activity, activity.listView, (List)data, activity, false, false, activity.uiHandler);
      activity.listView.setAdapter(activity.listAdapter);
      activity.itemList = (List)data;
    } else {
      activity.gridAdapter = new UserListAdapter(activity, activity.listView, (List)data, activity, activity.uiHandler);
      activity.listView.setAdapter(activity.gridAdapter);
      // User lists are kept in dataList and post lists in itemList, so each adapter keeps its own
      // backing list.
      activity.dataList = (List)data;
    }
  }

  static void dispatchListResult(MCLibUserHomeActivity activity, List list)
  {
    // Message 1 builds a fresh adapter when none exists for the current list kind; message 2
    // replaces data in the existing one.
    activity.uiHandler.sendEmptyMessage(9);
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
    activity.scrollView.setVisibility(8);
  }

  static void updateListData(MCLibUserHomeActivity activity, Object data)
  {
    if ((activity.listType != 3) && (activity.listType != 2)) {
      // Called only after showListData has created the adapter for this list kind, otherwise the
      // adapter is null.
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
    activity.scrollView.setVisibility(0);
  }

  static void bindUserInfo(MCLibUserHomeActivity activity)
  {
    String gender;
    // The gender code is read from getSignature: "0" and "1" pick fixed strings and any other
    // value picks a third. The same mapping is used in the settings screen.
    if (activity.userInfo.getSignature().equals("0")) {
      gender = activity.getResources().getString(2131230775);
    } else if (activity.userInfo.getSignature().equals("1")) {
      gender = activity.getResources().getString(2131230774);
    } else {
      gender = activity.getResources().getString(2131230776);
    }
    activity.infoText.setText(activity.getResources().getString(2131230828) + gender + "        "
        + activity.getResources().getString(2131230946) + activity.userInfo.getAge());
    // This line shows getEmail under the signature label.
    activity.signatureText.setText(activity.getResources().getString(2131230900) + activity.userInfo.getProvince());

    String tags = activity.userInfo.getSchool();
    // An empty or null tag string shows a placeholder resource instead of a blank.
    String[] args = { (activity.userInfo.getSchool() == null) || ("".equals(activity.userInfo.getSchool()))
        ? activity.getResources().getString(2131230925) : tags };
    activity.tagsText.setText(ResourceFormatter.formatString(2131230933, args, activity));
    activity.fansCountText.setText(String.valueOf(activity.userInfo.getGender()));
    activity.friendsCountText.setText(String.valueOf(activity.userInfo.getFriendCount()));
    activity.postCountText.setText(String.valueOf(activity.userInfo.getPostCount()));
    activity.replyCountText.setText(String.valueOf(activity.userInfo.getRank()));
    activity.nameText.setText(activity.userInfo.getBirthday());
    // genderText shows online status, not gender.
    activity.genderText.setText(activity.userInfo.isOnline() ? 2131230928 : 2131230929);
    activity.accountText.setText(activity.getResources().getString(2131230817) + ": " + activity.userInfo.getNickname());
    ImageLoader.displayImage(activity.avatarView2, activity.userInfo.getCompany(), activity, activity.uiHandler);
    activity.moreButton.setOnClickListener(new HomeRefreshClickListener(activity));

    // Friend and follow buttons are only enabled on another user's page
    UserService userService = new UserServiceImpl(activity);
    // The id is compared with the signed-in user, so the buttons never enable on one's own
    // profile. They are never disabled again here.
    if (activity.userInfo.getUserId() != userService.getUserId()) {
      activity.addFriendButton.setEnabled(true);
    }
    if (activity.userInfo.isFollowed()) {
      activity.favoriteStateText.setText(2131230921);
      activity.addFriendButton.setBackgroundResource(2130837566);
    } else {
      activity.favoriteStateText.setText(2131230920);
      activity.addFriendButton.setBackgroundResource(2130837569);
    }
    activity.addFriendButton.setOnClickListener(new FollowToggleClickListener(activity));
    activity.sendMessageButton.setOnClickListener(new ChatRoomOpenClickListener(activity));

    // The follow button applies the same own-profile check, using a second service instance.
    UserService followService = new UserServiceImpl(activity);
    if (activity.userInfo.getUserId() != followService.getUserId()) {
      activity.followButton.setEnabled(true);
    }
    if (activity.userInfo.isBlocked()) {
      activity.statusText.setText(2131230923);
      activity.followButton.setBackgroundResource(2130837586);
    } else {
      activity.statusText.setText(2131230922);
      activity.followButton.setBackgroundResource(2130837558);
    }
    activity.followButton.setOnClickListener(new FriendActionClickListener(activity));
    activity.postsLayout.setOnClickListener(activity.postsClickListener);
    activity.albumLayout.setOnClickListener(activity.albumClickListener);
    activity.fansLayout.setOnClickListener(activity.fansClickListener);
    activity.followLayout.setOnClickListener(activity.followClickListener);
  }

  static void showListView(MCLibUserHomeActivity activity)
  {
    activity.listView.setVisibility(0);
  }

  static void hideListView(MCLibUserHomeActivity activity)
  {
    // INVISIBLE (4) keeps the list's layout space, while the scroll view uses GONE (8).
    activity.listView.setVisibility(4);
  }

  static void startUserAction(MCLibUserHomeActivity activity)
  {
    new RequestActionThread(activity).start();
  }

  static void showConfirmDialog(MCLibUserHomeActivity activity)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(2131230777);
    // The confirm text is formatted with the profile's nickname, so userInfo must be set.
    builder.setMessage(ResourceFormatter.formatString(2131230940, new String[] { activity.userInfo.getNickname() }, activity));
    builder.setPositiveButton(2131230786, new ConfirmDialogClickListener(activity));
    builder.setNegativeButton(2131230787, new DialogCancelClickListener(activity));
    builder.show();
  }
}
