/*
 * Builds the share grid of sites. Each item is a map whose entry key is the site name and whose
 * value is the site id. Id -100 marks the tile that opens MCShareBindSitesActivity, while every
 * other tile takes its icon from boundSites at the same position, so the two lists must stay
 * aligned. A tile's check indicator shows when its id, as a string, is in the activity's
 * selectedSites, and clicks on the tile or on its icon go to SiteClickListener.
 */
package com.brasanix.share.android.activity.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.MCShareAppActivity;
import com.brasanix.share.android.activity.util.ImageLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SiteBindAdapter extends SimpleAdapter {
	private int layoutRes;
	private LayoutInflater inflater;
	
	MCShareAppActivity activity;
	Handler handler;
	
	int uid;
	String appKey;
	private List items;
	private List boundSites;

	public SiteBindAdapter(MCShareAppActivity activity, List items, String[] from, int[] to, int uid, String appKey, List boundSites, Handler handler) {
		super(activity, items, R.layout.mc_share_widget_site_grid_item, from, to);
		
		this.items = items;
		this.layoutRes = R.layout.mc_share_widget_site_grid_item;
		this.inflater = LayoutInflater.from(activity);	
		
		this.activity = activity;
		this.handler = handler;
		this.uid = uid;
		this.appKey = appKey;
		this.boundSites = boundSites;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HashMap site = (HashMap) items.get(position);
		String siteName = "";
		// Only the first entry is read, so each map is expected to hold one; with several, the
		// HashMap's iteration order picks which is used.
		for (Iterator iterator = site.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			siteName = (String) entry.getKey();
			break;
		}
		Integer siteId = (Integer) site.get(siteName);
		
		View row = inflater.inflate(layoutRes, null);
		ImageView iconView = (ImageView)row.findViewById(R.id.mcShareSiteBtn);
		ImageView checkIconView = (ImageView)row.findViewById(R.id.mcShareSiteSelectedIndicator);
		TextView nameView = (TextView) row.findViewById(R.id.mcShareSiteNameText);
		
		nameView.setText(siteName);
		// -100 is the same marker that SiteClickListener checks before launching the bind screen.
		if (siteId.intValue() == -100) {
			iconView.setBackgroundResource(R.drawable.mc_share_to_pic_add);
		} else {
			ImageLoader.loadImage(iconView, ((Badge) boundSites.get(position)).getIconUrl(), activity, handler);
		}
		
		// Ids are kept as strings, so site 7 is stored as "7".
		if (activity.selectedSites.contains(String.valueOf(siteId)))
			checkIconView.setVisibility(View.VISIBLE);
		else
			checkIconView.setVisibility(View.INVISIBLE);

		iconView.setOnClickListener(new SiteClickListener(this, siteId, checkIconView, iconView));
		row.setOnClickListener(new ForwardClickListener(this, iconView));
			
		return row;
	}
}
