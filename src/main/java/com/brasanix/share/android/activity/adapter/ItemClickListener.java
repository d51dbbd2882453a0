/*
 * Handles the bind/unbind button of a ShareItemAdapter row. For an unlocked badge it asks for
 * confirmation in a dialog whose confirm button starts the unbind and whose cancel button does
 * nothing. For any other badge it opens ShareWebDialog at the badge's URL so it can be bound.
 */
package com.brasanix.share.android.activity.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;
import com.brasanix.share.android.webdialog.ShareWebDialog;

final class ItemClickListener implements View.OnClickListener {
	final ShareItemAdapter adapter;
	private final Badge item;
	private final Button button;
	
	ItemClickListener(ShareItemAdapter adapter, Badge item, Button button) {
		this.adapter = adapter;
		this.item = item;
		this.button = button;
	}
	
	@Override
	public final void onClick(View v) {
		// This is the same unlocked flag that getView uses to label the button Unbind.
		if (item.isUnlocked()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());
			builder.setTitle(R.string.mc_share_tips).setMessage(R.string.mc_share_unbind_tips);
			builder.setPositiveButton(R.string.mc_share_confirm, new UnbindConfirmListener(this, item, button));
			builder.setNegativeButton(R.string.mc_share_cancel, new UnbindCancelListener(this));
			builder.show();
		}
		else
			new ShareWebDialog(adapter.getContext(), item.getUrl(), item.getBadgeId(),adapter.uid, adapter.appKey, item, button, adapter,adapter.handler).show();
	}
}
