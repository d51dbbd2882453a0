/*
 * Abstract base that supplies a system-message banner for its subclasses. bindViews looks up the
 * banner's buttons, texts and layouts, and it must run before refreshHeartBeat or
 * resetHeartBeatView, which use those views. refreshHeartBeat copies
 * MCLibHeartBeatOSService.pendingNotices, sets the action button's visibility from the first
 * notice, attaches navigation listeners and posts ShowLoadingRunnable. resetHeartBeatView removes
 * the info click listener and posts HideViewAnimRunnable. All posting goes through the subclass's
 * getHandler.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.model.Attachment;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;

import com.brasanix.lib.android.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统模板页基类。
 */
public abstract class MCLibSysBaseActivity extends MCLibAbstractBaseActivity {

    /**
     * Every post in this class goes through the returned handler, so it must be non-null before
     * refreshHeartBeat, resetHeartBeatView or postHeartBeatNotice run.
     */
    public abstract Handler getHandler();

    protected ImageButton homeButton;

    protected ImageButton menuButton;

    protected ImageButton searchButton;

    protected Button actionButton;

    protected TextView titleText;

    protected TextView subtitleText;

    protected TextView countText;

    protected RelativeLayout infoLayout;

    protected RelativeLayout bannerLayout;

    /**
     * Reset to 0 on every refreshHeartBeat call, even when there are no notices.
     */
    int pendingCount = 0;

    protected List heartBeatList;

    static void postHeartBeatNotice(MCLibSysBaseActivity activity, Attachment attachment, int count) {
        // Static so helper classes can queue a notice update on the activity's own handler.
        activity.getHandler().post(new UpdateStatusRunnable(activity, attachment, count));
    }

    protected final void refreshHeartBeat() {
        // A new list is filled from pendingNotices, so later changes to that collection do not
        // change this snapshot; the notice objects themselves are shared.
        heartBeatList = new ArrayList();
        heartBeatList.addAll(MCLibHeartBeatOSService.pendingNotices);

        pendingCount = 0;

        // With no notices the method returns before touching visibility or attaching listeners.
        if (heartBeatList.isEmpty()) {
            return;
        }

        final Attachment attachment = (Attachment) heartBeatList.get(0);

        // Only the first notice decides. Count 3 hides the button, count 0 with index 0 hides it,
        // while count 1, or count 0 with index 2, shows it.
        if (attachment.getCount() > 1) {
            actionButton.setVisibility(View.INVISIBLE);
        } else if (attachment.getCount() == 0 && attachment.getIndex() <= 0) {
            actionButton.setVisibility(View.INVISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
        }

        homeButton.setOnClickListener(new HeaderClickListener(this));

        menuButton.setOnClickListener(new PreviousClickListener(this));

        searchButton.setOnClickListener(new NextClickListener(this));

        actionButton.setOnClickListener(new PageDialogClickListener(this));

        infoLayout.setOnClickListener(new HeartBeatInfoClickListener(this));

        getHandler().post(new ShowLoadingRunnable(this, attachment));
    }

    protected final void resetHeartBeatView() {
        // The info click is removed before the hide animation is posted, so the banner stops
        // reacting to clicks while it goes away.
        infoLayout.setOnClickListener(null);
        getHandler().post(new HideViewAnimRunnable(this));
    }

    /**
     * 为基本的几个控件设定指定的ID
     */
    protected final void bindViews() {
        homeButton = (ImageButton) findViewById(R.id.mcLibSysMsgClsBtn);
        menuButton = (ImageButton) findViewById(R.id.mcLibSysMsgPreviousBtn);
        searchButton = (ImageButton) findViewById(R.id.mcLibSysMsgNextBtn);
        actionButton = (Button) findViewById(R.id.mcLibSysMsgFunctionBtn);
        titleText = (TextView) findViewById(R.id.mcLibSysMsgTitleText);
        subtitleText = (TextView) findViewById(R.id.mcLibSysMsgContentText);
        countText = (TextView) findViewById(R.id.mcLibSysMsgCountText);
        infoLayout = (RelativeLayout) findViewById(R.id.mcLibSysMsgMaskLayer);
        bannerLayout = (RelativeLayout) findViewById(R.id.mcLibSysMsgBox);
    }

}
