/*
 * Passes a click on whatever view it is attached to on to one fixed ImageButton by calling
 * performClick, which runs that button's own click listener, if it has one.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.widget.ImageButton;

final class ButtonClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;
    private final ImageButton button;

    ButtonClickListener(DownloadListAdapter owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        button.performClick();
    }
}
