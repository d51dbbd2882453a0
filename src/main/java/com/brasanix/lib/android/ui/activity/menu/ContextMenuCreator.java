/*
 * Fills a context menu with three photo-source choices whenever the platform asks for it.
 */
package com.brasanix.lib.android.ui.activity.menu;

import android.view.ContextMenu;
import android.view.View;
import com.brasanix.lib.android.R;

/**
 * Class responsible for creating context menu upon request.
 */
public final class ContextMenuCreator implements View.OnCreateContextMenuListener {
    /*
    ================================================================================
    Overriden Methods
    ================================================================================
    */
    @Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
        // All three items share group 0. The third argument sets display order 1 to 3, and the
        // second is the item id the selection callback receives, so handlers must match these
        // exact ids.
        menu.add(0, 3001, 1, R.string.mc_lib_take_photo);
        menu.add(0, 3011, 2, R.string.mc_lib_select_local_photo);
        menu.add(0, 3021, 3, R.string.mc_lib_select_packaged_photo);
	}
	
}
