/*
 * Shows a message in the login dialog's status text, then fades it out.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class HintFadeRunnable implements Runnable {

	// 父对话框
	final LoginDialog owner;

	// 信息
	private final int messageRes;

	/**
	 * 构造提示渐隐任务
	 * 
	 * @param owner
	 *            父对话框
	 * @param messageRes
	 *            信息资源id
	 */
	HintFadeRunnable(final LoginDialog owner, final int messageRes) {
		this.owner = owner;
		this.messageRes = messageRes;
	}

	@Override
	public void run() {
		owner.statusText.setText(messageRes);
		owner.statusText.setVisibility(View.VISIBLE);
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		// Without fill-after, the text snaps back to full opacity when the animation ends. That is
		// why HintFadeListener hides it.
		animation.setFillAfter(false);
		animation.setDuration(2000);
		// The text stays fully visible for 10 s, then fades over 2 s, about 12 s in all.
		animation.setStartOffset(10000);
		owner.statusText.startAnimation(animation);
		animation.setAnimationListener(new HintFadeListener(this));
	}

}
