/*
 * Swaps the background drawable of a touched view to follow the press and release of a download
 * button. The drawable is chosen from the current download entry's category and status. On each
 * touch event the entry is looked up again through DownloadListAdapter.fetchDownloadInfo by topic
 * id. ACTION_DOWN then picks a pressed drawable, and ACTION_UP or ACTION_CANCEL picks a normal
 * one.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.model.Topic;
import com.brasanix.lib.android.R;

final class ButtonTouchListener implements View.OnTouchListener {
    final DownloadListAdapter owner;
    private final Topic info;

    ButtonTouchListener(DownloadListAdapter owner, Topic info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The entry is read fresh on every event rather than taken from the captured Topic, so a
        // category changed after the row was bound still picks the matching drawable.
        Topic appDownload = DownloadListAdapter.fetchDownloadInfo(owner, info.getTopicId());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button3_h);
            } else if (appDownload.getCategoryId() == 0 && appDownload.getStatus() == 1) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button2_h);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button4_h);
            } else {
                view.setBackgroundResource(R.drawable.mc_lib_download_button5_h);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release drawables differ from the pressed ones for category 1: pressed shows
            // button3_h, released shows button2_n.
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button2_n);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button4_n);
            } else {
                view.setBackgroundResource(R.drawable.mc_lib_download_button5_n);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (appDownload.getCategoryId() == 1) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button2_n);
            } else if (appDownload.getCategoryId() == 2) {
                view.setBackgroundResource(R.drawable.mc_lib_download_button4_n);
            } else {
                view.setBackgroundResource(R.drawable.mc_lib_download_button5_n);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the background change.
        return false;
    }
}
