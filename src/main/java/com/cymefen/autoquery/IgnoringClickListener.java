/*
 * Dialog click listener whose onClick does nothing, whichever dialog or button fires it.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

final class IgnoringClickListener implements DialogInterface.OnClickListener {
    IgnoringClickListener() {
    }

    @Override
	public final void onClick(final DialogInterface dialog, final int which) {
    }
}
