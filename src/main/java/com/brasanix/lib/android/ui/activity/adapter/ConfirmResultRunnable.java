/*
 * Applies a block result on the handler's thread. On success it marks the profile blocked,
 * switches the row's label and button image to the unblock state and shows a success toast;
 * otherwise it shows a connection failure toast.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;

final class ConfirmResultRunnable implements Runnable {

    private final UserProfile item;
    private final ImageView image;
    private final TextView label;
    private final String result;

    ConfirmResultRunnable(ConfirmRequestThread confirmRequestThread, String result, UserProfile item, TextView label, ImageView image) {
        this.owner = confirmRequestThread;

        this.result = result;
        this.item = item;
        this.label = label;
        this.image = image;
    }

    @Override
    public final void run() {
        // Only the exact string "rs_succ" counts as success; null or any other value leaves the
        // profile and the row untouched.
        if (result != null && result.equals("rs_succ")) {
            item.setBlocked(true);
            label.setText(R.string.mc_lib_unblock);
            image.setBackgroundResource(R.drawable.mc_lib_friends_popup_button6);
            Toast.makeText(owner.owner.owner.activity, R.string.mc_lib_block_succ, Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(owner.owner.owner.activity, R.string.mc_lib_connection_fail, Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so the button disabled by ToggleClickListener is usable again
        // after a failure too.
        image.setEnabled(true);
    }

    final ConfirmRequestThread owner;
}
