/*
 * Opens the account input's suggestion list each time the input is tapped, reaching it through the
 * runnable that attached this listener.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class AccountClickListener implements android.view.View.OnClickListener {

    final AccountListRunnable runnable;

    AccountClickListener(AccountListRunnable r) {
        runnable = r;
    }

    public final void onClick(View view) {
        runnable.dialog.accountInput.showDropDown();
    }
}
