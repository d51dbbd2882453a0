package com.brasanix.lib.android.ui.activity.click;

import android.view.View;
import android.widget.AdapterView;

/**
 * Class responsible for forwarding list item clicks to the clicked item view.
 */
public final class ClickForwarder implements AdapterView.OnItemClickListener {
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {

            // Passes the row click on to the row view itself, so each row's own click listener
            // does the work and the list needs no per-item logic.
            view.performClick();
    }

}
