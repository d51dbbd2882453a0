package com.brasanix.lib.android.text.format;

import android.content.Context;

public final class ResourceFormatter {

    // Replaces the placeholders {0}, {1}, ... of the string resource with the given values.
    public static String formatString(int resId, String[] params, Context context) {
        String text = context.getResources().getString(resId);

        // Placeholders are replaced in index order; a value containing "{1}" put in for "{0}" is
        // itself replaced by the next pass.
        for (int i = 0; i < params.length; i++) {
            text = text.replace("{" + i + "}", params[i]);
        }

        return text;
    }
}
