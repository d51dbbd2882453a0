/*
 * On each timer tick, asks the owner's ad manager to report its position.
 */
package com.huawei.juad.android;

import java.util.TimerTask;

final class AdRefreshTask extends TimerTask
{

    @Override
    public final void run()
    {
        owner.adManager.reportPosition();
    }

    AdRefreshTask(h paramAnimatedWebView)
    {
        super();
        owner = paramAnimatedWebView;
    }

    final h owner;
}
