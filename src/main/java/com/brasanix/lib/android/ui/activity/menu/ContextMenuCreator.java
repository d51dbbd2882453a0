package com.brasanix.lib.android.ui.activity.menu;

import android.view.ContextMenu;
import android.view.View;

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
        // Item ids 3001, 3011 and 3021 are what a selection handler must match on; the third
        // argument sets display order and the last is a string resource id for the title.
        menu.add(0, 3001, 1, 2131230901);
        menu.add(0, 3011, 2, 2131230902);
        menu.add(0, 3021, 3, 2131230903);
	}
	
}
