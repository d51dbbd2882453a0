/*
 * Keeps a DatePicker on a valid day. After each change it re-inits the picker with the day clamped
 * to the month's length, and passes the layout's listener back in so later changes are still
 * checked.
 */
package com.brasanix.lib.android.ui.dialog;

import android.widget.DatePicker;

import java.util.GregorianCalendar;

final class DateChangeListener implements DatePicker.OnDateChangedListener {

	// 父布局
	final DatePickerLayout layout;

	/**
	 * 构造更改监听
	 * 
	 * @param layout
	 *            父布局
	 */
	DateChangeListener(final DatePickerLayout layout) {
		this.layout = layout;
	}

	// 30天的月份（月份从0开始：3、5、8、10）
	private static boolean isShortMonth(int monthOfYear) {
		// Months are 0-based. Below 7 the odd ones match (3, 5), and from 7 the even ones (8, 10).
		// It also matches 1 (February), which the callers exclude with monthOfYear != 1.
		return monthOfYear < 7 ? monthOfYear % 2 == 1 : monthOfYear % 2 == 0;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		boolean isLeapyear = ((GregorianCalendar) layout.calendar)
				.isLeapYear(year);
		// In a non-leap year, February 30 is clamped to 28. In a leap year, February 31 is clamped
		// to 29. April 31 (month 3) becomes 30.
		if (isLeapyear && monthOfYear == 1 && dayOfMonth > 29)
			view.init(year, monthOfYear, 29,
					layout.onDateChangedListener);
		else if (isLeapyear && monthOfYear == 1)
			view.init(year, monthOfYear, dayOfMonth,
					layout.onDateChangedListener);
		else if (!isLeapyear && monthOfYear == 1 && dayOfMonth > 28)
			view.init(year, monthOfYear, 28,
					layout.onDateChangedListener);
		else if (!isLeapyear && monthOfYear != 1
				&& isShortMonth(monthOfYear) && dayOfMonth > 30)
			view.init(year, monthOfYear, 30,
					layout.onDateChangedListener);
		else if (monthOfYear != 1 && isShortMonth(monthOfYear)
				&& dayOfMonth > 30)
			view.init(year, monthOfYear, 30,
					layout.onDateChangedListener);
	}
}
