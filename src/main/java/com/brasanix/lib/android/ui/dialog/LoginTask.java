/*
 * Background login for LoginDialog. It first tries an automatic login from the stored current
 * user, when the dialog allows it and the registry flags permit. Otherwise it calls the login
 * service with the typed account and password. On success it stops the dialog's login service,
 * marks the user as logged in, and opens the result class or the community activity unless
 * canceled. On failure it restores the main panel and shows a message.
 */
package com.brasanix.lib.android.ui.dialog;

import android.content.Intent;

import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;

final class LoginTask extends Thread {

	// 父对话框
	final LoginDialog owner;

	/**
	 * 登录名
	 */
	private final String account;

	/**
	 * 密码
	 */
	private final String password;

	/**
	 * targetClass and closeAfter are passed through unchanged to the login call.
	 */
	private final boolean targetClass;

	private final boolean closeAfter;

	/**
	 * 构造登录任务
	 * 
	 * @param owner
	 *            父对话框
	 * @param account
	 *            登录名
	 * @param password
	 *            密码
	 */
	LoginTask(final LoginDialog owner, final String account,
			final String password, boolean targetClass, boolean closeAfter) {
		super();
		this.owner = owner;
		this.account = account;
		this.password = password;
		this.targetClass = targetClass;
		this.closeAfter = closeAfter;
	}

	@Override
	public void run() {
		// 自动登录
		if (!owner.skipAutoLogin
				&& ActivityRegistry.currentState == ActivityRegistry.readyState
				&& ActivityRegistry.autoLoginEnabled) {
			// 取得用户信息
			UserProfile userProfile = new UserServiceImpl(owner.getContext())
					.getCurrentUser();

			// 判断用户信息
			if (userProfile != null && userProfile.getUserId() > 0) {
				owner.stopLoginService();

				// 状态更改
				MagicActionStore.getInstance(owner.activity)
						.setUserLoginAndModify(true, 1);

				// 跳转
				if (!owner.canceled) {
					if (owner.resultClass == null) {
						MagicActionStore.getInstance(owner.activity)
								.setUserLoginAndModify(true, 1);
						Intent intent = new Intent(owner.getContext(),
								MCLibCommunityBundleActivity.class);
						owner.activity.startActivity(intent);
					} else {
						Intent intent = new Intent(owner.getContext(),
								owner.resultClass);
						owner.activity.startActivity(intent);
					}
					// In this path the dialog is dismissed only when not canceled. The password
					// path below always dismisses it on success.
					owner.dismiss();
				}
				return;
			}
		}
		String result = new UserServiceImpl(owner.getContext())
				.login(-1, account.indexOf("@") >= 0 ? "-1" : account,
						account.indexOf("@") == -1 ? "-1" : account, password,
						targetClass, closeAfter, "false");
		// Any result other than "rs_succ" counts as failure. The result must be non-null.
		if (result.equals("rs_succ")) {
			owner.stopLoginService();

			// 状态更改
			MagicActionStore.getInstance(owner.activity).setUserLoginAndModify(
					true, 1);

			// 跳转
			if (!owner.canceled) {
				if (owner.resultClass == null) {
					Intent intent = new Intent(owner.getContext(),
							MCLibCommunityBundleActivity.class);
					owner.activity.startActivity(intent);
				} else {
					Intent intent = new Intent(owner.getContext(),
							owner.resultClass);
					owner.activity.startActivity(intent);
				}
			}
			owner.dismiss();
		} else {
			// 重置对话框
			owner.showMainPanel();
			owner.hideProgress();

			if (result.equals("network_unavailable")) {
				owner.showMessage(R.string.mc_lib_connection_fail);
			} else if (account.indexOf("@") >= 0) {
				owner.showMessage(R.string.mc_lib_login_email_pwd_error_msg);
			} else
				owner.showMessage(R.string.mc_lib_login_account_pwd_error_msg);
		}
	}

}
