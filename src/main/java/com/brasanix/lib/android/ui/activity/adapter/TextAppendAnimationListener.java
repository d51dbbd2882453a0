package com.brasanix.lib.android.ui.activity.adapter;

import android.text.Selection;
import android.view.animation.Animation;

import com.brasanix.lib.android.cache.TextFormatter;

/**
 * Runs when the face animation ends and appends the chosen text to the chat input.
 */
final class TextAppendAnimationListener implements Animation.AnimationListener {
    final FaceAnimationRunnable owner;
    private final String text;

    TextAppendAnimationListener(final FaceAnimationRunnable owner, final String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(final Animation arg0) {
        // A trailing space is added after the text, so "abc" plus "x" becomes "abcx ".
        String content = (new StringBuilder(String.valueOf(owner.owner.owner.inputEdit.getText().toString()))).append(text).append(" ").toString();
        // The whole input is reformatted, not only the appended part.
        owner.owner.owner.inputEdit.setText(TextFormatter.applySmileys(content, owner.owner.owner.owner));
        // Moves the cursor to the end, because setText would otherwise leave it at the start.
        Selection.setSelection(owner.owner.owner.inputEdit.getText(), owner.owner.owner.inputEdit.getText().length());
        owner.owner.owner.refreshable.refresh();
    }

    @Override
    public final void onAnimationRepeat(final Animation arg0) {
    }

    @Override
    public final void onAnimationStart(final Animation arg0) {
    }
}
