/*
 * Dialog button listener tied to a DatePickerLayout; the pressed button index is ignored, so any
 * button routed to it applies the date.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.DialogInterface;

import com.brasanix.lib.android.ui.dialog.DatePickerLayout;

/**
 * Copies the picked date into the button label and into the profile's birthday.
 */
final class SelectItemDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Reading getDate once means the label and the stored birthday always receive the same
        // string.
        String s = dialog.getDate();
        activity.birthdayButton.setText(s);
        activity.userInfo.setBirthday(s);
    }

    SelectItemDialogListener(MCLibUserSettingActivity activity, DatePickerLayout dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final MCLibUserSettingActivity activity;
    private final DatePickerLayout dialog;
}
