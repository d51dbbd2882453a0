/*
 * Asks for confirmation before a history keyword is removed. Clicking a row's remove button shows
 * an alert dialog. Its confirm button runs DeleteHistoryConfirmListener for this keyword, and its
 * cancel button runs DialogDismissListener. The list is left untouched until the user confirms.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.AlertDialog;
import android.view.View;
import com.brasanix.lib.android.R;

final class DeleteHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    private final String keyword;

    DeleteHistoryClickListener(final SearchHistoryAdapter owner, final String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(final View arg0) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.getContext());
        dialog.setTitle(R.string.mc_lib_tips);
        dialog.setMessage(R.string.mc_lib_confirm_remove_msg);
        // The keyword is captured now, so the confirm action removes the row that was clicked even
        // if the list changes while the dialog is open.
        dialog.setPositiveButton(R.string.mc_lib_confirm, new DeleteHistoryConfirmListener(owner, keyword));
        dialog.setNegativeButton(R.string.mc_lib_cancel, new DialogDismissListener(owner));
        dialog.show();
    }
}
