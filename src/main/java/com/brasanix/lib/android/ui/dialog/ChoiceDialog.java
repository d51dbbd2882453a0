/*
 * Full-screen dialog that shows a grid of selectable face images in two groups, switched by two
 * buttons. loadChoices posts a ChoiceLoadRunnable to the supplied handler, and that runnable
 * builds an adapter and sets it on the grid. Both onCreate and the button listeners go through
 * loadChoices. The package-visible fields are read directly by those helper classes.
 */
package com.brasanix.lib.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.helper.StatusIconLoader;

public final class ChoiceDialog extends Dialog {

	// 父页面
	Context context;

	/**
	 * 选择后的监听
	 */
	StatusIconLoader listener;

	// 布局
	GridView gridView;

	// 第一类按钮
	Button firstButton;

	// 第二类按钮
	Button secondButton;

	// 关闭按钮
	private Button closeButton;

	// 选择
	private String choice;

	// 队列
	private Handler handler;

	/**
	 * 构造选择对话框
	 * 
	 * @param c
	 *            上下文
	 * @param l
	 *            监听
	 * @param h
	 *            队列
	 * @param select
	 *            默认选择
	 */
	public ChoiceDialog(Context c, StatusIconLoader l, Handler h, String select) {
		super(c, R.style.mc_lib_dialog);
		this.context = c;
		this.listener = l;
		this.handler = h;
		this.choice = select;
	}

	/**
	 * 加载选项
	 * 
	 * @param what
	 *            加载选项id
	 */
	final void loadChoices(int what) {
		// The posted runnable writes gridView, so this must run after onCreate, and the handler
		// must run on the UI thread.
		handler.post(new ChoiceLoadRunnable(this, what));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mc_lib_dialog_user_photo);
		firstButton = (Button) findViewById(R.id.choice_first);
		secondButton = (Button) findViewById(R.id.choice_second);
		closeButton = (Button) findViewById(R.id.closeButton);
		gridView = (GridView) findViewById(R.id.choice_grid);
		closeButton.setOnClickListener(new ChoiceDismissListener(this));
		firstButton.setOnClickListener(new SelectSecondListener(this));
		secondButton.setOnClickListener(new SelectFirstListener(this));
		// Only the string "0" selects group 0. Null or any other value falls to group 1, so "1"
		// and null both load the male faces.
		if (choice != null && choice.equals("0")) {
			firstButton.setBackgroundResource(R.drawable.mc_lib_boy_n);
			secondButton.setBackgroundResource(R.drawable.mc_lib_girl_h);
			loadChoices(0);
		} else {
			firstButton.setBackgroundResource(R.drawable.mc_lib_boy_h);
			secondButton.setBackgroundResource(R.drawable.mc_lib_girl_n);
			loadChoices(1);
		}
	}

}
