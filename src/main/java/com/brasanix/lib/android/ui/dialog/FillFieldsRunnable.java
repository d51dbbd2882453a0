/*
 * Prepares the dialog for a saved account. The password field gets the token placeholder and
 * savedToken gets the account's introduction, which LoginClickListener then sends instead of
 * digesting the field. Both boxes follow points and credits.
 */
package com.brasanix.lib.android.ui.dialog;

import com.brasanix.android.model.UserProfile;

final class FillFieldsRunnable implements Runnable {

    final AccountTextWatcher watcher;
    private final UserProfile account;

    FillFieldsRunnable(AccountTextWatcher w, UserProfile a) {
        watcher = w;
        account = a;
    }

    public final void run() {
        watcher.dialog.passwordInput.setText(watcher.dialog.tokenPlaceholder);
        watcher.dialog.savedToken = account.getIntroduction();
        watcher.dialog.rememberBox.setChecked(account.getPoints() == 1);
        watcher.dialog.autoLoginBox.setChecked(account.getCredits() == 1);
    }
}
