/*
 * Applies an unblock result on the handler's thread. On success the profile is marked unblocked,
 * the label and button image switch to the block state and a success toast appears; otherwise a
 * connection failure toast appears.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;

final class RevokeResultRunnable implements Runnable {
    private final String result;
    private final UserProfile item;
    private final TextView label;
    private final ImageView image;
    RevokeResultRunnable(RevokeRequestThread revokeRequestThread, String result, UserProfile item, TextView label, ImageView image) {
        this.owner = revokeRequestThread;

        this.result = result;
        this.item = item;
        this.label = label;
        this.image = image;
    }

    @Override
    public final void run() {
        // Only the exact "rs_succ" string counts. On failure the blocked flag stays true, so the
        // next click on the button sends another unblock request.
        if (this.result != null && this.result.equals("rs_succ")) {
            item.setBlocked(false);
            label.setText(R.string.mc_lib_block);
            image.setBackgroundResource(R.drawable.mc_lib_friends_popup_button5);
            Toast.makeText(owner.owner.activity, R.string.mc_lib_unblock_succ,  Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(owner.owner.activity, R.string.mc_lib_connection_fail,  Toast.LENGTH_SHORT).show();
        }
        // Re-enables the button that ToggleClickListener disabled, whichever branch ran.
        image.setEnabled(true);
    }

    final RevokeRequestThread owner;
}
