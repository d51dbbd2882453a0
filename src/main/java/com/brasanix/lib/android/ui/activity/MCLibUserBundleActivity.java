/*
 * An activity that shows a paged list of users for the current account, chosen by listType: the
 * focus list, followers, friends, or a keyword search. onStateChanged starts a
 * BundleListLoadThread, and results return through postItems as handler messages, so the adapter
 * is created or refreshed on the handler's thread. onCreate builds the views, marks the third tab
 * as current with initTabs(102), and lets UserTabs bind dataListener using the current listType.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.lib.android.ui.activity.adapter.UserListAdapter;
import com.brasanix.lib.android.ui.activity.collect.ItemCollector;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.activity.tabs.UserTabs;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public class MCLibUserBundleActivity extends MCLibUIBaseActivity implements StateListener {
	UserListAdapter adapter;

	/**
	 * 100 selects the focus list in queryItems until setListType or useSearchListType changes it.
	 */
	int listType = 100;

	String keyword = "";

	/**
	 * This handler is built in the constructor and returned by getHandler, so every post made by
	 * the base class goes through it too.
	 */
	Handler handler;

	StateListener dataListener;

	ListView listView;

	EditText searchInput;

	protected List items;

	protected AbsListView.OnScrollListener scrollListener;

	private Button searchButton2;

	public MCLibUserBundleActivity() {
		this.handler = new UserBundleHandler(this);
		this.dataListener = new BundleRefreshListener(this);
		this.scrollListener = new UserBundleScrollListener(this);
	}

	// Builds a list entry that carries only the paging position and a message.
	static UserProfile createPlaceholderUser(int page, int pageSize, String message) {
		// The page is stored with setTotalCount and the page size with setLevel, so anything
		// reading this entry must read those two fields back for paging.
		UserProfile user = new UserProfile();
		user.markRead();
		user.setLoaded(true);
		user.setCaption(message);
		user.setTotalCount(page);
		user.setLevel(pageSize);
		return user;
	}

	static void showItems(MCLibUserBundleActivity activity, Object list) {
		activity.adapter = new UserListAdapter(activity, activity.listView, (List) list, activity,
				activity.handler);
		activity.listView.setAdapter(activity.adapter);
		activity.items = (List) list;
	}

	// Message 1 creates the adapter, message 2 refreshes the existing one.
	static void postItems(MCLibUserBundleActivity activity, List list) {
		// The first delivery, made while adapter is still null, builds the adapter. Later
		// deliveries only replace its items.
		if (activity.adapter == null) {
			Message message = activity.handler.obtainMessage(1, list);
			activity.handler.sendMessage(message);
		} else {
			Message message = activity.handler.obtainMessage(2, list);
			activity.handler.sendMessage(message);
		}
	}

	static void refreshItems(MCLibUserBundleActivity activity, Object list) {
		// The items are replaced before both notify calls, so the list redraws from the new data.
		activity.adapter.setItems((List) list);
		activity.adapter.notifyDataSetInvalidated();
		activity.adapter.notifyDataSetChanged();
		activity.items = (List) list;
	}

	static void useSearchListType(MCLibUserBundleActivity activity) {
		// 102 makes queryItems search friends by keyword.
		activity.listType = 102;
	}

	// Types 102 and 104 search by keyword; the others load lists that are also cached.
	public final List queryItems(int paramInt1, int paramInt2, int paramInt3) {
		// Types 100, 101 and 103 also pass the list to ItemCollector and stamp the matching time
		// text. Types 102 and 104 run the same keyword search with 2 or 5 as the fourth argument
		// and cache nothing. Any other type loads the follower list, also without caching.
		ConfigStore localConfigStore = new UserServiceImpl(this);
		int i = localConfigStore.getUserId();
		List localObject;
		if (paramInt1 == 100) {
			localObject = localConfigStore.getMyFocusList(i, paramInt2, paramInt3);
			ItemCollector.addTertiary(localObject);
			ItemCollector.textTwo = DateFormatter.formatNow();
		} else if (paramInt1 == 101) {
			localObject = localConfigStore.getMyFollowerList(i, paramInt2, paramInt3);
			ItemCollector.addPrimary(localObject);
			ItemCollector.textOne = DateFormatter.formatNow();
		} else if (paramInt1 == 102) {
			localObject = localConfigStore.searchFriends(i, "", this.keyword, 2, paramInt2, paramInt3);
		} else if (paramInt1 == 104) {
			localObject = localConfigStore.searchFriends(i, "", this.keyword, 5, paramInt2, paramInt3);
		} else if (paramInt1 == 103) {
			localObject = localConfigStore.searchFriendList(i, paramInt2, paramInt3);
			ItemCollector.addSecondary(localObject);
			ItemCollector.textThree = DateFormatter.formatNow();
		} else {
			localObject = localConfigStore.getMyFollowerList(i, paramInt2, paramInt3);
		}
		return localObject;
	}

	public final void setListType(int paramInt) {
		this.listType = paramInt;
	}

	@Override
	public final void onStateChanged(int paramInt, boolean paramBoolean) {
		// Every state change starts a new load thread for the given type. The boolean is not used.
		new BundleListLoadThread(this, paramInt).start();
	}

	public final void setKeyword(String paramString) {
		this.keyword = paramString;
	}

	@Override
	public final Handler getHandler() {
		return this.handler;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.mc_lib_user_list_bundled);
		updateTitle();
		bindViews();
		this.listView = ((ListView) findViewById(R.id.mcLibUserBundledListView));
		this.listView.setOnScrollListener(this.scrollListener);
		this.listView.setOnItemClickListener(new ClickForwarder());
		initLoadingViews();
		initProfileViews();
		this.searchButton2 = ((Button) findViewById(R.id.mcLibSearchBtn));
		this.searchInput = ((EditText) findViewById(R.id.mcLibSearchUserEditText));
		this.searchButton2.setOnClickListener(new SearchClickListener(this));
		// 102 highlights thirdTab and leaves it without tab listeners, since this screen is that
		// tab.
		initTabs(102);
		new UserTabs().bind(this, this.dataListener, this.listType);
	}
}
