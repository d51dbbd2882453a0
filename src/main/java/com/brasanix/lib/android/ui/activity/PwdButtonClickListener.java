/*
 * Starts a new PwdSubmitThread on each click of the password screen's submit button, so validation
 * and the password change run off the UI thread.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class PwdButtonClickListener implements View.OnClickListener {
    final MCLibGuidePwdActivity owner;

    PwdButtonClickListener(MCLibGuidePwdActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        PwdSubmitThread thread = new PwdSubmitThread(this);
        thread.start();
    }
}
