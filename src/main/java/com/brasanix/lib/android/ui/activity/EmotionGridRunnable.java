/*
 * Fills the publish screen's emoticon grid by wrapping each entry of EmoticonMap's emoticons in
 * its own single-entry map, then binding that list to emotionGrid through a FaceGridAdapter.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.emoticon.EmoticonMap;
import com.brasanix.lib.android.ui.activity.adapter.FaceGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EmotionGridRunnable implements Runnable {
    final MCLibPublishStatusActivity owner;

    EmotionGridRunnable(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        List list = new ArrayList();
        EmoticonMap.getInstance();
        // Grid order follows the map's iteration order; for example, three emoticons give a list
        // of three one-key maps.
        for (Map.Entry entry : EmoticonMap.getEmoticons().entrySet()) {
        	Map map = new HashMap();
            map.put((String) entry.getKey(), (Integer) entry.getValue());
            list.add(map);
        }
        // The from/to arrays are empty; the adapter also gets contentEdit, the activity and its
        // handler.
        FaceGridAdapter faceGridAdapter = new FaceGridAdapter(owner, list, new String[0], new int[0], owner.contentEdit, owner, owner.handler);
        owner.emotionGrid.setAdapter(faceGridAdapter);
    }
}
