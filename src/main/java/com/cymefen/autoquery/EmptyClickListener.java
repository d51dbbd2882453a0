/*
 * Dialog click listener that ignores every click, because its handler body is empty.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    EmptyClickListener() {
    }

    @Override
	public final void onClick(final DialogInterface dialog, final int which) {
    }
}
