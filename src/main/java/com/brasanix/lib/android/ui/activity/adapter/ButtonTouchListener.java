package com.brasanix.lib.android.ui.activity.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.model.Topic;

/**
 * Swaps the button background on press, release and cancel according to the current download
 * entry's category, so the pressed look follows the entry's state.
 */
final class ButtonTouchListener implements View.OnTouchListener {
    final DownloadListAdapter owner;
    private final Topic info;

    ButtonTouchListener(DownloadListAdapter owner, Topic info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Looks the entry up again by topic id on each touch instead of using the captured topic,
        // so the category reflects the latest state; this assumes the lookup returns an entry.
        Topic appDownload = DownloadListAdapter.fetchDownloadInfo(owner, info.getTopicId());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(2130837607);
            } else if (appDownload.getCategoryId() == 0 && appDownload.getStatus() == 1) {
                view.setBackgroundResource(2130837605);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(2130837609);
            } else {
                view.setBackgroundResource(2130837611);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(2130837606);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(2130837610);
            } else {
                view.setBackgroundResource(2130837612);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(2130837606);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(2130837610);
            } else {
                view.setBackgroundResource(2130837612);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the background change.
        return false;
    }
}
