/*
 * Passes its arguments straight to SimpleAdapter and adds no behavior of its own.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;

public class SimpleListAdapter extends SimpleAdapter {

	public SimpleListAdapter(
			Context context,
			List data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
	

}
