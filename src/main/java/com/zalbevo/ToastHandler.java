package com.zalbevo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

// 在主线程显示积分墙的提示: 消息7, Bundle中的"toast"
final class ToastHandler extends Handler
{
	ToastHandler()
	{
		super(Looper.getMainLooper());
	}

	public final void handleMessage(Message msg)
	{
		if (msg.what == 7)
			Toast.makeText(ZalbevoOfferActivity.activity, msg.getData().getString("toast"), Toast.LENGTH_LONG).show();
	}
}
