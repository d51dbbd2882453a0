/*
 * Puts fresh adapters on the chat room's three views: an empty search history list, an empty
 * avatar grid, and an emoji grid filled from EmoticonMap. All three adapters get the activity's
 * handler or the activity itself as a callback, and the face grid also gets inputEdit so it can
 * act on the text being typed.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.emoticon.EmoticonMap;
import com.brasanix.lib.android.ui.activity.adapter.FaceGridAdapter;
import com.brasanix.lib.android.ui.activity.adapter.SearchHistoryAdapter;
import com.brasanix.lib.android.ui.activity.adapter.UserAvatarAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class InitChatRoomAdaptersRunnable implements Runnable {
    final MCLibChatRoomActivity activity;

    InitChatRoomAdaptersRunnable(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ArrayList faceList = new ArrayList();
        // Initializes EmoticonMap before its map is read.
        EmoticonMap.getInstance();
        Iterator iterator = EmoticonMap.getEmoticons().entrySet().iterator();

        // Each key-value pair is copied into its own one-entry HashMap; with 3 emoticons, faceList
        // ends up holding 3 maps of one entry each, in the map's iteration order.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            HashMap faceItem = new HashMap();
            faceItem.put(entry.getKey(), entry.getValue());
            faceList.add(faceItem);
        }

        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this.activity, new ArrayList(), this.activity);
        this.activity.faceListView.setAdapter(searchHistoryAdapter);
        ArrayList avatarList = new ArrayList();
        UserAvatarAdapter userAvatarAdapter = new UserAvatarAdapter(this.activity, avatarList, new ArrayList(), new String[0], new int[0], this.activity.handler);
        this.activity.photoGrid.setAdapter(userAvatarAdapter);
        FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this.activity, faceList, new String[0], new int[0], this.activity.inputEdit, this.activity, this.activity.handler);
        this.activity.emojiGrid.setAdapter(faceGridAdapter);
    }
}
