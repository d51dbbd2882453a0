/*
 * LinearLayout that wraps an inflated DatePicker. The picker starts on the given date, clamps
 * invalid days through DateChangeListener, and reports the picked date as text.
 */
package com.brasanix.lib.android.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.brasanix.lib.android.R;

import java.util.Calendar;

public final class DatePickerLayout extends LinearLayout {

	// 上下文
	private static Context context;
	// 日历
	Calendar calendar;
	// 日期选择控件
	private DatePicker datePicker;
	// 初始化日期
	private int year = 1990;
	private int month = 1;
	private int day = 1;

	public DatePickerLayout(Context init, int year, int month, int day) {
		super(init);
		this.year = year;
		this.month = month;
		this.day = day;
		calendar = Calendar.getInstance();
		context = init;
		View dateContainer = LayoutInflater.from(init).inflate(
				R.layout.mc_lib_dialog_date_picker, null);
		datePicker = (DatePicker) dateContainer
				.findViewById(R.id.mc_forum_date_select_view);
		// onDateChangedListener is declared below, but field initializers run before the
		// constructor body, so it is already set here.
		datePicker.init(this.year, this.month, this.day, onDateChangedListener);
		addView(dateContainer);
	}

	public String getDate() {
		// DatePicker months are 0-based, hence the +1. Month index 0 is shown as 1, and month 11
		// as 12.
		return new StringBuilder(String.valueOf(datePicker.getYear()))
				.append("/").append(datePicker.getMonth() + 1).append("/")
				.append(datePicker.getDayOfMonth()).toString();
	}

	// 选择器监听
	DatePicker.OnDateChangedListener onDateChangedListener = new DateChangeListener(
			this);
}
