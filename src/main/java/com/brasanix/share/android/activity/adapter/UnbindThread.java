/*
 * Runs the unbind request on its own thread. It calls WeiboApiImpl.updateWeiboBinding with the
 * adapter's uid and appKey, the badge id and the domain URL from resources, then posts the boolean
 * result to the adapter's handler for UnbindResultRunnable to apply.
 */
package com.brasanix.share.android.activity.adapter;

import android.widget.Button;

import com.brasanix.android.api.WeiboApiImpl;
import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;

final class UnbindThread extends Thread {
	final UnbindConfirmListener owner;
	private final Badge item;
	private final Button button;
	
	UnbindThread(UnbindConfirmListener owner, Badge item, Button button) {
		this.owner = owner;
		this.item = item;
		this.button = button;
	}
	
	@Override
	public final void run() {
		boolean result = new WeiboApiImpl(owner.owner.adapter.getContext()).updateWeiboBinding(owner.owner.adapter.uid, item.getBadgeId(), owner.owner.adapter.appKey, owner.owner.adapter.getContext().getResources().getString(R.string.mc_share_domain_url));
		owner.owner.adapter.handler.post(new UnbindResultRunnable(this,result, item, button));
	}
}
