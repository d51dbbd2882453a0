/*
 * Reacts to edits of the login dialog's account field by looking the text up among the saved
 * accounts. On a match it loads that account's avatar and posts either FillFieldsRunnable or
 * ClearPasswordRunnable through the dialog's handler, chosen by the account's points value. The
 * same list backs AccountListRunnable's drop-down, so picking a suggestion also runs this lookup.
 */
package com.brasanix.lib.android.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.cache.ImageLoader;

import java.util.Iterator;
import java.util.List;

final class AccountTextWatcher implements TextWatcher {

    final LoginDialog dialog;
    private final List accounts;

    AccountTextWatcher(LoginDialog d, List a) {
        dialog = d;
        accounts = a;
    }

    /**
     * Finds the first saved account whose user name or nick name equals the typed text. It
     * shows that account's avatar and fills or clears the password. Nothing happens if none match.
     */
    public final void afterTextChanged(Editable s) {
        String text = dialog.accountInput.getText().toString();
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        Iterator localIterator = accounts.iterator();
        do {
            if (!localIterator.hasNext()) {
                break;
            }
            UserProfile account = (UserProfile) localIterator.next();
            // A null text ends the loop at once, the same as no match.
            if (text != null) {
                if (text.equals(account.getUserName()) || text.equals(account.getNickName())) {
                	ImageLoader.displayImage(dialog.avatarImage, account.getIcon(), dialog.getContext(), dialog.handler);
                    // Points of 1 means a stored token is reused: for example, points 1 puts the
                    // token placeholder in the password field, and any other value empties it.
                    if (account.getPoints() == 1) {
                        dialog.handler.post(new FillFieldsRunnable(this, account));
                    } else {
                    	dialog.handler.post(new ClearPasswordRunnable(this, account));
                    }
                    break;
                }
            } else {
                break;
            }
        } while (true);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
