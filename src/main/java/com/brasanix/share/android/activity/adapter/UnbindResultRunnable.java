/*
 * Shows the outcome of an unbind on the handler's thread. On success it shows a toast, clears the
 * badge's unlocked flag, relabels the button Bind and drops the badge from the activity's bound
 * sites; on failure it only shows a toast.
 */
package com.brasanix.share.android.activity.adapter;

import android.widget.Button;
import android.widget.Toast;

import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;

final class UnbindResultRunnable implements Runnable {
	final UnbindThread owner;
	private final boolean success;
	private final Badge item;
	private final Button button;
	
	UnbindResultRunnable(UnbindThread owner, boolean success, Badge item, Button button) {
		this.owner = owner;
		this.success = success;
		this.item = item;
		this.button = button;
	}
	
	@Override
	public final void run() {
		if (success) {
			// The owner chain runs from the thread to the confirm listener, then to the item
			// listener, whose adapter supplies the context.
			Toast.makeText(owner.owner.owner.adapter.getContext(), R.string.mc_share_unbind_succ, Toast.LENGTH_LONG).show();
			
			item.setUnlocked(false);
			button.setText(R.string.mc_share_bind);
			
			ShareItemAdapter.removeBoundSite(item);
		} else
			Toast.makeText(owner.owner.owner.adapter.getContext(), R.string.mc_share_unbind_fail, Toast.LENGTH_LONG).show();
	}
}
