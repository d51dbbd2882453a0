/*
 * Backs a grid of faces in which each item is a map whose first entry pairs a face key with a
 * drawable resource id. getView inflates a fresh cell, sets the image background from that id and
 * attaches a FaceClickListener carrying the key. That listener chain then reaches back into this
 * adapter's activity and handler.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.callback.Refreshable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FaceGridAdapter extends SimpleListAdapter {

    /**
     * Package-visible so the listeners in this package can reach it; FaceAnimationRunnable loads
     * its animation with this activity.
     */
    Activity activity;

    EditText input;

    /**
     * FaceClickListener posts every face click to this handler, which the caller supplies.
     */
    Handler handler;

    Refreshable callback;

    private List items;

    private LayoutInflater inflater;

    private int layoutId;

    private ImageView faceImage;

    public FaceGridAdapter(Activity activity, List items, String from[], int to[], EditText input, Refreshable callback, Handler handler) {
        super(activity, items, R.layout.mc_lib_emotion_grid_item, from, to);
        this.items = items;
        layoutId = R.layout.mc_lib_emotion_grid_item;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only the first entry of the map is read; when a map has several entries, which one comes
        // first follows HashMap iteration order. An empty map leaves picId null, and unboxing it
        // in setBackgroundResource throws NullPointerException.
        HashMap data = (HashMap)items.get(position);
        String key = "";
        Iterator iterator = data.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            key = (String)entry.getKey();
        }
        Integer picId = (Integer)data.get(key);
        // convertView is not reused, so every call inflates a new cell; inflating with a null
        // parent drops the root layout parameters of the layout file.
        View view = inflater.inflate(layoutId, null);
        // faceImage is overwritten on each call and ends up holding the image of the most recently
        // built cell.
        faceImage = (ImageView)view.findViewById(R.id.mcLibEmotionImage);
        faceImage.setBackgroundResource(picId);
        view.setOnClickListener(new FaceClickListener(this, key));
        return view;
    }

}
