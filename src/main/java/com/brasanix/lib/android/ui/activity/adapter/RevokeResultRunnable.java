package com.brasanix.lib.android.ui.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brasanix.android.model.UserProfile;

/**
 * Applies the unblock result; only "rs_succ" clears the blocked flag and swaps the label and icon.
 */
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
        if (this.result != null && this.result.equals("rs_succ")) {
            item.setBlocked(false);
            label.setText(2131230922);
            image.setBackgroundResource(2130837690);
            Toast.makeText(owner.owner.activity, 2131230939,  Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(owner.owner.activity, 2131230782,  Toast.LENGTH_SHORT).show();
        }
        // Re-enables the toggle on both outcomes, undoing the disable done at click time.
        image.setEnabled(true);
    }

    final RevokeRequestThread owner;
}
