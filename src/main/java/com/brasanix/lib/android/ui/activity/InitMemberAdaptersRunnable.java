/*
 * Sets empty emoji and avatar grid adapters, then fills the search history list with the current
 * user's messages from ActionApiImpl. The emoji and avatar adapters share one emptyList instance.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.lib.android.ui.activity.adapter.FaceGridAdapter;
import com.brasanix.lib.android.ui.activity.adapter.SearchHistoryAdapter;
import com.brasanix.lib.android.ui.activity.adapter.UserAvatarAdapter;

import java.util.ArrayList;

final class InitMemberAdaptersRunnable implements Runnable {
    final MCLibChatRoomActivity activity;

    InitMemberAdaptersRunnable(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ArrayList emptyList = new ArrayList();
        FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this.activity, emptyList, new String[0], new int[0], this.activity.inputEdit, this.activity, this.activity.handler);
        this.activity.emojiGrid.setAdapter(faceGridAdapter);
        UserAvatarAdapter userAvatarAdapter = new UserAvatarAdapter(this.activity, emptyList, new ArrayList(), new String[0], new int[0], this.activity.handler);
        this.activity.photoGrid.setAdapter(userAvatarAdapter);
        ArrayList messageItems = new ArrayList();
        // An empty string goes in at index 0 before the fetched messages, so the list adapter
        // holds at least one item and the first fetched message sits at index 1.
        messageItems.add("");
        ActionApiImpl actionApi = new ActionApiImpl(this.activity);
        messageItems.addAll(actionApi.getMessageList(this.activity.currentUserId));
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this.activity, messageItems, this.activity);
        this.activity.faceListView.setAdapter(searchHistoryAdapter);
    }
}
