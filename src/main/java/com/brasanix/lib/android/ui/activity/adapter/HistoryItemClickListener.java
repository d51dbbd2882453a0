/*
 * Reruns a saved search when its row is clicked, by writing the keyword into the activity's input
 * field and firing the left button.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;

final class HistoryItemClickListener implements View.OnClickListener {
    final SearchHistoryAdapter owner;
    private final String keyword;

    HistoryItemClickListener(final SearchHistoryAdapter owner, final String item) {
        this.owner = owner;
        this.keyword = item;
    }

    @Override
    public final void onClick(final View arg0) {
        // The text is set first because performClick runs the button's click handler immediately,
        // and that handler should see this keyword; refresh runs after it.
        owner.activity.inputEdit.setText(keyword);
        owner.activity.leftButton.performClick();
        owner.listener.refresh();
    }
}
