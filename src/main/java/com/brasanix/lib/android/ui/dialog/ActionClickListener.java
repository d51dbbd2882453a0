/*
 * Click handler for the login dialog that starts a GuideStartTask, reading the dialog's activity,
 * canceled flag and result class at click time.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

import com.brasanix.lib.android.ui.helper.GuideStartTask;

final class ActionClickListener implements View.OnClickListener {

	// 父对话框
	final LoginDialog owner;

	/**
	 * 构造点击监听
	 * 
	 * @param owner
	 *            父对话框
	 */
	ActionClickListener(final LoginDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 开启引导
		new GuideStartTask(owner.activity, owner, owner.canceled,
				owner.resultClass).start();
	}

}
