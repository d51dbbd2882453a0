package com.norvivia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Contacts of the share activity as groups, their numbers and addresses as children.
 */
final class GroupListAdapter extends BaseExpandableListAdapter {

	private final ContactDialog dialog;

	GroupListAdapter(ContactDialog dialog, String androidApi) {
		this.dialog = dialog;
	}

	@Override
	public final int getGroupCount() {
		return dialog.activity.contactNames.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return ((CategoryGroup) getGroup(groupPosition)).items.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return dialog.activity.contactMap.get(dialog.activity.contactNames.get(groupPosition));
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return ((CategoryGroup) getGroup(groupPosition)).items.get(childPosition);
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = new TextView(dialog.getContext());
		view.setPadding(50, 10, 10, 10);
		view.setText(((CategoryGroup) getGroup(groupPosition)).title);
		return view;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ArrayList line = (ArrayList) getChild(groupPosition, childPosition);
		TextView view = new TextView(dialog.getContext());
		view.setPadding(70, 10, 10, 10);
		view.setText(line.get(0) + "：" + line.get(1));
		return view;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
