/*
 * Grid adapter for Forum items. Each cell shows the forum name and the forum's image, with a
 * placeholder until the image arrives; the image address is the icon URL joined with the item URL.
 * Clicking a cell starts the animation and cover-loading chain through ItemClickListener. The
 * activity and handler fields are package-visible because those listeners and DelayedCallback
 * reach them through their owner references.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.model.Forum;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.ui.activity.MCLibChatRoomActivity;

import java.util.List;

public final class UserAvatarAdapter extends SimpleListAdapter {
    MCLibChatRoomActivity activity;
    private int         layoutId = R.layout.mc_lib_magic_grid_item;
    Handler handler;
    /**
     * getCount and getView read this list, not the one passed to the superclass.
     */
    private List items;
    private LayoutInflater inflater;

    public UserAvatarAdapter(final MCLibChatRoomActivity activity, final List list, final List items, final String[] from, final int[] to, final Handler handler) {
        super(activity, list, R.layout.mc_lib_magic_grid_item, from, to);
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(final int id, final View convertView, final ViewGroup parent) {
        final Forum item = (Forum) items.get(id);
        // convertView is not reused, so every call inflates a new cell and binds a new
        // ItemClickListener for its item.
        final View contentView = inflater.inflate(layoutId, null);

        final ImageView avatar = (ImageView) contentView.findViewById(R.id.mcLibMagicImage);
        // The two parts are joined with no separator; for example, "base/" and "a.png" give
        // "base/a.png".
        final StringBuilder avatarUrl = new StringBuilder(String.valueOf(item.getIconUrl()));
        avatarUrl.append(item.getUrl());
        ImageLoader.displayImageWithFallback(avatar, avatarUrl.toString(), activity, R.drawable.mc_lib_unloaded_img, handler);

        final TextView title = (TextView) contentView.findViewById(R.id.mcLibMagicShortNameText);
        title.setText(item.getName());
        contentView.setOnClickListener(new ItemClickListener(this, item));
        return contentView;
    }
}
