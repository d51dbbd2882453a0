/*
 * Click handler for a row's source text. It opens a download info dialog built from the hosting
 * activity, the profile's age value and the adapter's handler.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.dialog.DownloadInfoDialog;

final class InfoDialogClickListener implements View.OnClickListener{

    private final UserProfile item;

    InfoDialogClickListener(UserListAdapter userListAdapter, UserProfile item) {
        this.owner = userListAdapter;

        this.item = item;
    }

    @Override
    public final void onClick(View step) {
        // getView attaches this listener only when getAge is non-zero.
        new DownloadInfoDialog(owner.activity, item.getAge(), owner.handler).show();
    }

	final UserListAdapter owner;
}
