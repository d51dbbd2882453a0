/*
 * Click handler for a row's block button. A user who is already blocked is unblocked at once on a
 * background thread; otherwise a confirmation dialog names the user, and its confirm button starts
 * the block request. The button is disabled first, and the cancel handler or the result runnable
 * that runs enables it again.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

public final class ToggleClickListener implements View.OnClickListener{

    private UserProfile item;
    private TextView label;
    private ImageView imageView;

    public ToggleClickListener(UserListAdapter userListAdapter, UserProfile item, ImageView imageView, TextView label) {
        this.owner = userListAdapter;

        this.item = item;
        this.imageView = imageView;
        this.label = label;
    }

    @Override
    public final void onClick(View param) {
        // Disabling it here stops a second request while one is pending; the cancel listener and
        // both result runnables enable it again.
        imageView.setEnabled(false);

        // The flag is read at click time. The result runnables update it on success, so the next
        // click takes the other branch.
        if (item.isBlocked()) {
            new RevokeRequestThread(owner, item, label, imageView).start();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setTitle(R.string.mc_lib_tips);
            String[] nick = new String[1];
            // The nick name fills the dialog message.
            nick[0] = this.item.getNickName();
            builder.setMessage(ResourceFormatter.formatString(R.string.mc_lib_block_alert_msg, nick, owner.activity));
            // The confirm and cancel listeners both get the same image, so either one can restore
            // it.
            builder.setPositiveButton(R.string.mc_lib_confirm, new ConfirmClickListener(owner, item, label, imageView));
            builder.setNegativeButton(R.string.mc_lib_cancel, new CancelClickListener(owner, imageView));
            builder.show();
        }
    }

    final UserListAdapter owner;
}
