/*
 * Supplies grid cells that each show one icon from a list of maps. A map's key names the item and
 * its value is a drawable resource id. Each cell gets an ItemTouchListener carrying that key. On
 * release the cell animates, then passes the key to the StatusIconLoader before the dialog is
 * dismissed.
 */
package com.brasanix.lib.android.ui.dialog.adapter;

import com.brasanix.lib.android.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brasanix.lib.android.ui.activity.adapter.SimpleListAdapter;
import com.brasanix.lib.android.ui.helper.StatusIconLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AccountAdapter extends SimpleListAdapter
{
    private List items;

    private int itemLayoutId;

    private LayoutInflater inflater;
    
    private ImageView iconView;
    
    Context context;
    
    StatusIconLoader callback;
    
    Dialog dialog;

    /**
     * The layout is fixed to the photo grid item. The key and id arrays go only to
     * SimpleListAdapter.
     */
    public AccountAdapter(Context context1, List list, String as[], int ai[], StatusIconLoader callback1, Dialog dialog1) {
        super(context1, list, R.layout.mc_lib_dialog_user_photo_grid_item, as, ai);
        items = list;
        itemLayoutId = R.layout.mc_lib_dialog_user_photo_grid_item;
        inflater = LayoutInflater.from(context1);
        context = context1;
        callback = callback1;
        dialog = dialog1;
    }

    public final int getCount() {
        return items.size();
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Each item must be a HashMap; the cast fails for any other type.
        HashMap map = (HashMap) items.get(i);
        Integer integer;
        String s;
        View view1;
        // The item's key is the first entry of its map
        Iterator iterator = map.entrySet().iterator();
        // With several entries, which one comes first depends on HashMap iteration order, which is
        // unspecified. An empty map gives the key "".
        if (iterator.hasNext()) {
            s = (String) ((Map.Entry) iterator.next()).getKey();
        } else {
            s = "";
        }

        integer = (Integer) map.get(s);
        // A new cell is inflated on every call, and the view passed in for reuse is ignored.
        view1 = inflater.inflate(itemLayoutId, null);
        iconView = (ImageView)view1.findViewById(R.id.ItemImage);
        iconView.setBackgroundResource(integer.intValue());
        view1.setOnTouchListener(new ItemTouchListener(this, s));
        return view1;
    }
}
