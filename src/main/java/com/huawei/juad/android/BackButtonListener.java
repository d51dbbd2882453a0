/*
 * Click handler that closes the browser activity. It first turns off JavaScript in b_3's settings,
 * and onCreate attaches it to the loading image.
 */
package com.huawei.juad.android;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final BrowserActivity activity;

    BackButtonListener(BrowserActivity browserActivity)
    {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.b_3.getSettings().setJavaScriptEnabled(false);
        activity.finish();
    }
}
