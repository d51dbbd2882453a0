/*
 * Empties the password field and resets both check boxes from the matched account.
 * AccountTextWatcher posts it only when points is not 1, so remember ends unchecked.
 */
package com.brasanix.lib.android.ui.dialog;

import com.brasanix.android.model.UserProfile;

final class ClearPasswordRunnable implements Runnable {

    final AccountTextWatcher watcher;
    private final UserProfile account;

    ClearPasswordRunnable(AccountTextWatcher w, UserProfile a) {
        watcher = w;
        account = a;
    }

    public final void run() {
        watcher.dialog.passwordInput.setText("");
        watcher.dialog.rememberBox.setChecked(account.getPoints() == 1);
        // Unchecking remember first clears auto login through its listener. If credits is 1,
        // checking auto login here makes RememberCheckListener check remember again, so both boxes
        // end checked.
        watcher.dialog.autoLoginBox.setChecked(account.getCredits() == 1);
    }
}
