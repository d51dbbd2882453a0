/*
 * Attached to the remember box. Unchecking remember also unchecks auto login, so auto login does
 * not stay on once remember is turned off.
 */
package com.brasanix.lib.android.ui.dialog;

import android.widget.CompoundButton;

final class AutoLoginCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener 
{
	final LoginDialog dialog;
	
	AutoLoginCheckListener(LoginDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void onCheckedChanged(CompoundButton button, boolean flag)
    {
        if(!flag)
            dialog.autoLoginBox.setChecked(false);
    }
}
