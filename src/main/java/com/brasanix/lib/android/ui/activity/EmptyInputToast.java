/*
 * SearchClickListener posts this through the activity's handler when the search field is empty. It
 * shows the search-hint string as a long toast.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class EmptyInputToast implements Runnable {
    final SearchClickListener listener;

    EmptyInputToast(SearchClickListener searchClickListener) {
        this.listener = searchClickListener;
    }


    @Override
    public final void run() {
        Toast.makeText(this.listener.activity, R.string.mc_lib_search_user_hint, Toast.LENGTH_LONG).show();
    }
}
