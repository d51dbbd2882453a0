package com.brasanix.lib.android.ui.activity.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting a keyword; only the positive button removes it.
 */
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
        dialog.setTitle(2131230777);
        dialog.setMessage(2131230960);
        dialog.setPositiveButton(2131230786, new DeleteHistoryConfirmListener(owner, keyword));
        // The negative button only closes the dialog.
        dialog.setNegativeButton(2131230787, new DialogDismissListener(owner));
        dialog.show();
    }
}
