/*
 * Adapter for the chat room's saved keyword list. Each non-empty string becomes a row with its
 * text, a remove button, and a row click that reruns the search. An empty or null string becomes
 * the input row with an add button. It keeps its own reference to the list also passed to the
 * superclass. The add and delete listeners change that list and then notify this adapter. The row
 * click fills the activity's input field and calls the Refreshable listener.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibChatRoomActivity;
import com.brasanix.lib.android.ui.callback.Refreshable;

import java.util.List;

public final class SearchHistoryAdapter extends StringListAdapter {
    private int     layoutId = R.layout.mc_lib_quick_msg_list_row;
    final MCLibChatRoomActivity activity;
    Refreshable       listener;
    List items;

    public SearchHistoryAdapter(final MCLibChatRoomActivity activity, final List items, final Refreshable listener) {
        super(activity, R.layout.mc_lib_quick_msg_list_row, items);
        // StringListAdapter declares inflater but never assigns it, so it is set here before
        // getView or the inherited helper views use it.
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        // Count and items come from this adapter's items field, the same list the click listeners
        // modify.
        return items.size();
    }

    @Override
    public final Object getItem(final int id) {
        return items.get(id);
    }

    @Override
    public final View getView(final int id, final View convertView, final ViewGroup parent) {
        // convertView is not reused: every call inflates a fresh row from one of two layouts, and
        // binds new listeners holding that row's own keyword.
        View contentView = null;
        String msKeywords = (String) getItem(id);

        // An empty entry is shown as the row for adding a new keyword
        if ((msKeywords == null) || (msKeywords.equals(""))) {
            contentView = inflater.inflate(R.layout.mc_lib_quick_msg_input_list_row, null);
            EditText editText = (EditText)contentView.findViewById(R.id.mcLibAddQuickMsgEditText);
            Button addTagButton = (Button)contentView.findViewById(R.id.mcLibQuickMsgAddBtn);
            addTagButton.setOnClickListener(new AddHistoryClickListener(this, editText));
        } else {
            contentView = inflater.inflate(layoutId, null);
            TextView textView = (TextView)contentView.findViewById(R.id.mcLibMsgTextView);
            textView.setText(msKeywords);

            ImageButton imageButton = (ImageButton)contentView.findViewById(R.id.mcLibRemoveQuickMsgBtn);
            imageButton.setOnClickListener(new DeleteHistoryClickListener(this, msKeywords));
            contentView.setOnClickListener(new HistoryItemClickListener(this, msKeywords));
        }
        return contentView;
    }
}
