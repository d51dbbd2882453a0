/*
 * Gives the login dialog's account input a drop-down of saved user names and makes the drop-down
 * open on focus or tap. LoginDialog posts it 10 ms into onCreate with the same list it hands to
 * AccountTextWatcher.
 */
package com.brasanix.lib.android.ui.dialog;

import android.widget.ArrayAdapter;

import com.brasanix.android.model.UserProfile;

import java.util.List;

final class AccountListRunnable implements Runnable {

    final LoginDialog dialog;
    private final List accounts;

    AccountListRunnable(LoginDialog d, List a) {
        dialog = d;
        accounts = a;
    }

    public final void run() {
        // A null or empty list leaves the input with no adapter and without the focus and click
        // listeners.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        String items[] = new String[accounts.size()];
        for (int j = 0; j < accounts.size(); j++) {
            // Each entry shows the account name, the same value onCreate fills in.
            items[j] = ((UserProfile) accounts.get(j)).getUserName();
        }
        ArrayAdapter adapter = new ArrayAdapter(dialog.getContext(), 
        		android.R.layout.simple_dropdown_item_1line, items);
        dialog.accountInput.setAdapter(adapter);
        // A threshold of 0 lets the list appear before anything is typed.
        dialog.accountInput.setThreshold(0);
        dialog.accountInput.setOnFocusChangeListener(new AccountFocusListener(this));
        dialog.accountInput.setOnClickListener(new AccountClickListener(this));
    }
}
