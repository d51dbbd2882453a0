package com.brasanix.share.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.brasanix.android.cache.ShareCache;
import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.adapter.SiteBindAdapter;
import com.brasanix.share.android.activity.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shares a text (and picture) to the sites the user selects among his bound sites; the last grid
 * cell (id -100) opens the bind screen.
 */
public class MCShareAppActivity extends Activity {
	/** The user's bound sites (Badge); the bind screen adds and removes entries. */
	public static List boundSites = new ArrayList();
	/** Ids, as strings, of the sites to share to. */
	public List selectedSites = new ArrayList();

	Handler handler = new Handler();
	int uid;
	String appKey;
	String shareUrl;
	String sharePic;
	EditText contentEdit;
	View loadingBox;
	private GridView sitesGrid;
	private View errorMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_share_share_status);

		Intent intent = getIntent();
		// Without a uid (the app's own Share button) the last user who shared is taken.
		ShareCache cache = ShareCache.create(this);
		uid = intent.getIntExtra("uid", cache.getLastUserId());
		cache.saveLastUser(uid);
		appKey = intent.getStringExtra("appKey");
		if (appKey == null) appKey = getString(R.string.mc_share_app_key);
		shareUrl = intent.getStringExtra("shareUrl");
		sharePic = intent.getStringExtra("sharePic");

		contentEdit = (EditText) findViewById(R.id.mcShareContentEditText);
		contentEdit.setText(intent.getStringExtra("shareContent"));
		if (sharePic != null && !"".equals(sharePic)) {
			View picture = findViewById(R.id.mcShareImageView);
			picture.setVisibility(View.VISIBLE);
			ImageLoader.loadImage(picture, sharePic, this, handler);
		}
		loadingBox = findViewById(R.id.mcShareLoadingBox);
		sitesGrid = (GridView) findViewById(R.id.mcShareSitesGridView);
		errorMsg = findViewById(R.id.mcShareErrorMsg);
		findViewById(R.id.mcShareSendShareBtn).setOnClickListener(new SendShareClickListener(this));

		loadingBox.setVisibility(View.VISIBLE);
		new BoundSitesThread(this).start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The bind screen may have changed boundSites.
		showSites();
	}

	final void showSites() {
		List items = new ArrayList();
		List ids = new ArrayList();
		for (int i = 0; i < boundSites.size(); i++) {
			Badge site = (Badge) boundSites.get(i);
			HashMap item = new HashMap();
			item.put(site.getName(), Integer.valueOf(site.getBadgeId()));
			items.add(item);
			ids.add(String.valueOf(site.getBadgeId()));
		}
		selectedSites.retainAll(ids);
		HashMap more = new HashMap();
		more.put(getString(R.string.mc_share_bind_more), Integer.valueOf(-100));
		items.add(more);
		errorMsg.setVisibility(boundSites.isEmpty() ? View.VISIBLE : View.GONE);
		sitesGrid.setAdapter(new SiteBindAdapter(this, items, new String[0], new int[0], uid, appKey, boundSites, handler));
	}

	final void send() {
		if (selectedSites.isEmpty()) {
			Toast.makeText(this, R.string.mc_share_select_at_least_one, Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder siteIds = new StringBuilder();
		for (int i = 0; i < selectedSites.size(); i++) {
			if (i > 0) siteIds.append(',');
			siteIds.append(selectedSites.get(i));
		}
		loadingBox.setVisibility(View.VISIBLE);
		new ShareThread(this, contentEdit.getText().toString(), siteIds.toString()).start();
	}
}
