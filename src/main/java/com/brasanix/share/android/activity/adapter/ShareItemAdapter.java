/*
 * Lists badges as rows, each with a name, an icon loaded in the background and a Bind or Unbind
 * button whose label follows the badge's unlocked flag. The rows come from the list given to
 * setItems, not from the ArrayAdapter's own storage, so setItems must be called before the list
 * view asks for a count. uid, appKey and handler are package-visible so the click listeners,
 * dialogs and unbind thread can reach them through this adapter.
 */
package com.brasanix.share.android.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.MCShareAppActivity;
import com.brasanix.share.android.activity.util.ImageLoader;

import java.util.List;

public final class ShareItemAdapter extends ArrayAdapter {
	private int layoutRes;
	private LayoutInflater inflater;
	private List items;
	
	int uid;
	String appKey;
	Handler handler;
	
	public ShareItemAdapter(Context context, int uid, String appKey, Handler handler) {
		super(context, R.layout.mc_share_bind_sites_item);
		
		this.inflater = LayoutInflater.from(context);
		
		this.layoutRes = R.layout.mc_share_bind_sites_item;
		
		this.uid = uid;
		this.appKey = appKey;
		this.handler = handler;
	}
	
	// Removes the first entry with the same id from the activity's bound sites
	static void removeBoundSite(Badge item) {
		List sites = MCShareAppActivity.boundSites;
		// l is read once, and the break after the removal keeps the loop from reading past the end
		// of the shortened list.
		for (int i = 0, l = sites.size(); i < l; i++) {
			Badge site = (Badge) sites.get(i);
			if (site.getBadgeId() == item.getBadgeId()) {
				sites.remove(i);
				break;
			}
		}
	}
	
	public final void setItems(List items) {
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return (Badge) items.get(position);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final Badge badge = (Badge) items.get(position);
		
		// A fresh row is inflated on every call; convertView is not reused.
		View row = inflater.inflate(layoutRes, null);
		TextView titleView = (TextView)row.findViewById(R.id.mcShareSiteName);
		ImageView iconView = (ImageView)row.findViewById(R.id.mcShareSiteImage);
		Button bindButton = (Button) row.findViewById(R.id.mcShareBindUnbindBtn);
		
		titleView.setText(badge.getName());
		if (badge.isUnlocked())
			bindButton.setText(R.string.mc_share_unbind);
		else
			bindButton.setText(R.string.mc_share_bind);

		// The icon is fetched off the UI thread; a null or empty icon URL gets the placeholder
		// instead.
		ImageLoader.loadImage(iconView, badge.getIconUrl(), getContext(),handler);

		bindButton.setOnClickListener(new ItemClickListener(this, badge, bindButton));
			
		return row;
	}
}
