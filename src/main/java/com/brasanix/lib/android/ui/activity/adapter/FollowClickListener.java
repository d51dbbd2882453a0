/*
 * Click handler for a row's follow button. It hands its profile, button image and label to a
 * background thread, which follows or unfollows depending on the profile's current flag.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.model.UserProfile;

public final class FollowClickListener implements View.OnClickListener {
    UserProfile item;
    ImageView image;
    TextView label;
    public FollowClickListener(UserListAdapter userListAdapter, UserProfile item, ImageView image,
                        TextView label) {
        this.owner = userListAdapter;

        this.item = item;
        this.image = image;
        this.label = label;
    }

    @Override
    public final void onClick(View param) {
        // Nothing here disables the button, so each click starts its own request thread.
        new FollowRequestThread(this).start();
    }

    final UserListAdapter owner;
}
