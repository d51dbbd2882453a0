package com.norvivia;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;

/**
 * Adds the picked number or address to the recipients, comma separated, and closes the picker.
 */
final class ChildClickHandler implements ExpandableListView.OnChildClickListener {

	private final ContactDialog dialog;

	ChildClickHandler(ContactDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		CategoryGroup group = (CategoryGroup) dialog.activity.contactMap.get(dialog.activity.contactNames.get(groupPosition));
		String value = (String) ((ArrayList) group.items.get(childPosition)).get(1);
		EditText input = dialog.activity.recipientInput;
		String text = input.getText().toString().trim();
		if (text.length() > 0 && !text.endsWith(",") && !text.endsWith("，")) {
			text += ",";
		}
		input.setText(text + value);
		dialog.cancel();
		return true;
	}
}
