/*
 * BaseAdapter for a list of Option entries. Each row shows the option's name and a marker button
 * that is visible only while the option is checked. A row is inflated only when the ListView
 * passes no convertView. A TitleButtonHolder stored as the row's tag keeps its title and button,
 * so reused rows skip the findViewById lookups.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brasanix.android.model.Option;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.face.holder.TitleButtonHolder;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Raw list; every element must be an Option, because getItem and getView cast each one.
     */
    private List items;

    public ItemListAdapter(final Context context, final List items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only the reference is swapped; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public final void setItems(final List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int id) {
        return (Option) items.get(id);
    }

    @Override
    public final long getItemId(final int id) {
        return 0L;
    }

    @Override
    public final View getView(final int id, final View convertView, final ViewGroup parent) {
        final Option item = (Option) items.get(id);
        View contentView;
        TitleButtonHolder holder;
        // The holder is attached as the tag and filled from the newly inflated row, so a later
        // reuse of this row finds both views in the tag.
        if (convertView == null) {
            contentView = inflater.inflate(R.layout.mc_lib_hall_status_type_list_row, null);
            holder = new TitleButtonHolder();
            contentView.setTag(holder);
            holder.setTitle((TextView) contentView.findViewById(R.id.hallStatusType));
            holder.setButton((ImageButton) contentView.findViewById(R.id.typeSelect));
        } else {
            holder = (TitleButtonHolder) convertView.getTag();
            contentView = convertView;
        }
        holder.getTitle().setText(item.getName());
        final ImageButton status = holder.getButton();
        // Both branches set visibility, because a reused row would otherwise keep the marker state
        // of the option it showed before.
        if (item.isChecked()) {
            status.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so titles stay aligned whether
            // or not an option is checked.
            status.setVisibility(View.INVISIBLE);
        }
        return contentView;
    }
}
