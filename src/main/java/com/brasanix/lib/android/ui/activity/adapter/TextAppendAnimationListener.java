/*
 * Runs when an animation ends. It appends a text and a trailing space to the adapter's input
 * field, re-renders the field with TextFormatter.applySmileys, moves the cursor to the end, and
 * calls the adapter's callback refresh. The field, activity and callback are reached through
 * FaceAnimationRunnable's owner chain.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.text.Selection;
import android.view.animation.Animation;

import com.brasanix.lib.android.cache.TextFormatter;

final class TextAppendAnimationListener implements Animation.AnimationListener {
    final FaceAnimationRunnable owner;
    private final String text;

    TextAppendAnimationListener(final FaceAnimationRunnable owner, final String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(final Animation arg0) {
        // The new content is the old input, then the text, then one space; for example, "hi" and
        // "abc" give "hiabc ".
        String content = (new StringBuilder(String.valueOf(owner.owner.adapter.input.getText().toString()))).append(text).append(" ").toString();
        owner.owner.adapter.input.setText(TextFormatter.applySmileys(content, owner.owner.adapter.activity));
        // After the text is replaced, the cursor is placed explicitly after the last character so
        // that typing continues at the end.
        Selection.setSelection(owner.owner.adapter.input.getText(), owner.owner.adapter.input.getText().length());
        owner.owner.adapter.callback.refresh();
    }

    @Override
    public final void onAnimationRepeat(final Animation arg0) {
    }

    @Override
    public final void onAnimationStart(final Animation arg0) {
    }
}
