/*
 * Dialog click listener that does nothing when clicked; both the constructor and the handler are
 * empty.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    @Override
	public final void onClick(final DialogInterface dialog, final int which) {
    }
}
