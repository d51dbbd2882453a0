/*
 * Pairs one title TextView with one ImageButton and stores whatever the setters receive; both
 * slots stay null until set, and the getters return the same instances.
 */
package com.brasanix.lib.android.ui.activity.face.holder;

import android.widget.ImageButton;
import android.widget.TextView;

public final class TitleButtonHolder {

    private TextView title;

    private ImageButton button;

    public final TextView getTitle() {
        return title;
    }

    public final void setButton(ImageButton button) {
        this.button = button;
    }

    public final void setTitle(TextView title) {
        this.title = title;
    }

    public final ImageButton getButton() {
        return button;
    }
    
}
