/*
 * ArrayAdapter base for the string lists, adding two helper views. One is a loading row that also
 * reports a count and state to the StateListener. The other is a header showing the last-update
 * label followed by a given text, and clicking it triggers a refresh. Neither inflater nor
 * callback is set here, so a subclass or caller must assign them before either helper runs.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public class StringListAdapter extends ArrayAdapter {
    protected LayoutInflater inflater;
    protected StateListener callback;

    public StringListAdapter(final Context context, final int textViewResourceId, final List objects) {
        super(context, textViewResourceId, objects);
    }

    public final View getPanelView(final int count, final boolean state) {
        final RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.mc_lib_fetch_more_loading, null);
        // The listener is told the count and state each time the loading row is built, before the
        // row is returned.
        callback.onStateChanged(count, state);
        return contentView;
    }

    public final View getLabelView(final String name, final Context context) {
        RelativeLayout contentView;

        contentView = (RelativeLayout) inflater.inflate(R.layout.mc_lib_refresh_list, null);
        TextView nameField = (TextView) contentView.findViewById(R.id.mcLibLastUpdateTime);
        // The localized label and the name are joined with no separator, so the label must carry
        // its own spacing; for example, "Updated: " and "10:30" give "Updated: 10:30".
        nameField.setText(new StringBuilder(String.valueOf(context.getResources().getString(R.string.mc_lib_last_update_time))).append(name).toString());
        contentView.setOnClickListener(new RefreshClickListener(this));
        return contentView;
    }
}
