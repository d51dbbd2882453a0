/*
 * Resets the chat room's search history list and emoji grid to empty adapters, and gives the
 * avatar grid the magic types loaded from MagicTypeManager. The emoji grid and the avatar grid are
 * handed the same emptyList instance as their item list.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.lib.android.ui.activity.adapter.FaceGridAdapter;
import com.brasanix.lib.android.ui.activity.adapter.SearchHistoryAdapter;
import com.brasanix.lib.android.ui.activity.adapter.UserAvatarAdapter;

import java.util.ArrayList;
import java.util.List;

final class InitEmptyAdaptersRunnable implements Runnable {
    final MCLibChatRoomActivity activity;

    InitEmptyAdaptersRunnable(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this.activity, new ArrayList(), this.activity);
        this.activity.faceListView.setAdapter(searchHistoryAdapter);
        ArrayList emptyList = new ArrayList();
        FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this.activity, emptyList, new String[0], new int[0], this.activity.inputEdit, this.activity, this.activity.handler);
        this.activity.emojiGrid.setAdapter(faceGridAdapter);
        MagicTypeManager magicTypeManager = new MagicTypeManager(this.activity);
        // The 0 is passed through to getMagicTypes as given; the resulting list becomes the avatar
        // adapter's second list argument, while its first list stays the shared emptyList.
        List magicTypes = magicTypeManager.getMagicTypes(this.activity, 0);
        UserAvatarAdapter userAvatarAdapter = new UserAvatarAdapter(this.activity, emptyList, magicTypes, new String[0], new int[0], this.activity.handler);
        this.activity.photoGrid.setAdapter(userAvatarAdapter);
    }
}
