package com.huawei.juad.android;

import java.util.TimerTask;

final class AdRefreshTask extends TimerTask
{

    @Override
    public final void run()
    {
        owner.adManager.reportPosition();
    }

    AdRefreshTask(AnimatedWebView paramAnimatedWebView)
    {
        super();
        owner = paramAnimatedWebView;
    }

    final AnimatedWebView owner;
}
