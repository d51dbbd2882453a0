package com.zalbevo;

// 打开积分墙时向服务器报到设备参数
final class OfferRefreshRunnable implements Runnable
{
	OfferRefreshRunnable(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		activity.loader.reportInstall();
	}

	final ZalbevoOfferActivity activity;
}
