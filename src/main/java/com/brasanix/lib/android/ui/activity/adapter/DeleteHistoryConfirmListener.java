/*
 * Handles the confirm button of the removal dialog. It asks the action API to clear the keyword
 * for the current user id. Only when that call returns true is the keyword taken out of the
 * adapter's list and the views refreshed.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.DialogInterface;

import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

final class DeleteHistoryConfirmListener implements DialogInterface.OnClickListener {
    final SearchHistoryAdapter owner;
    private final String keyword;

    DeleteHistoryConfirmListener(final SearchHistoryAdapter owner, final String key) {
        this.owner = owner;
        this.keyword = key;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int arg1) {
        ActionApiImpl actionApi = new ActionApiImpl(owner.getContext());
        UserServiceImpl userService = new UserServiceImpl(owner.getContext());
        boolean flag = actionApi.clearMessageEntry(userService.getUserId(), keyword);
        if (flag) {
            // List.remove(Object) drops only the first equal entry, so a keyword stored twice
            // stays in the list once.
            owner.items.remove(keyword);
            owner.notifyDataSetInvalidated();
            owner.notifyDataSetChanged();
        }
    }
}
