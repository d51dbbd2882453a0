/*
 * Adds a typed keyword to a SearchHistoryAdapter's history list when the add button in its input
 * row is clicked. The keyword is sent to the action API with the current user id. The adapter's
 * shared items list and its views change only when that call returns true.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.widget.EditText;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

final class AddHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    private final EditText     input;

    AddHistoryClickListener(final SearchHistoryAdapter owner, final EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void onClick(final View arg0) {
        String keyword = input.getText().toString();
        // Empty text does nothing, so nothing is sent and no entry is added; an empty entry would
        // also render as another input row.
        if (keyword != null && !keyword.equals("")) {
            UserService userService = new UserServiceImpl(owner.getContext());
            ActionApiImpl actionApi = new ActionApiImpl(owner.getContext());
            boolean added = actionApi.removeMessageEntry(userService.getUserId(), keyword);
            if (added) {
                // The adapter's own items list is changed directly, and the two notify calls make
                // the ListView rebuild its rows from it.
                owner.items.add(keyword);
                owner.notifyDataSetInvalidated();
                owner.notifyDataSetChanged();
            }
        }
    }
}
