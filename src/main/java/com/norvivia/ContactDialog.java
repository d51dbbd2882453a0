/*
 * Shows a titled dialog holding an expandable contact list. A GroupListAdapter, given the platform
 * release string, fills the list, and a ChildClickHandler handles taps on its entries.
 */
package com.norvivia;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 通讯录对话框。
 */
final class ContactDialog extends Dialog {

	private ExpandableListView listView;
	final ShareActivity activity;
	private ExpandableListAdapter adapter;

	public ContactDialog(ShareActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		String android_api = Build.VERSION.RELEASE;
		
		this.setTitle("通讯录");

		listView = new ExpandableListView(getContext());

		adapter = new GroupListAdapter(this,android_api);
		listView.setAdapter(adapter);

		listView.setOnChildClickListener(new ChildClickHandler(this));

		this.setContentView(listView);
		listView.setCacheColorHint(0);
	}

	@Override
	public final void cancel() {
		// Makes the owning activity's addButton clickable again before the dialog closes.
		activity.addButton.setClickable(true);
		super.cancel();
	}
}
