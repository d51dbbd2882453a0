/*
 * Opens the account input's suggestion list when the input gains focus; losing focus does nothing.
 * AccountListRunnable attaches it together with the adapter.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class AccountFocusListener implements android.view.View.OnFocusChangeListener {

    final AccountListRunnable runnable;

    AccountFocusListener(AccountListRunnable r) {
        runnable = r;
    }

    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            runnable.dialog.accountInput.showDropDown();
        }
    }
}
