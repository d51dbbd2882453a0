/*
 * Uses the Chinese table when the default locale language is "zh" and English otherwise; an id
 * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
 */
package com.wiyun.common.label;

import java.util.Locale;

public final class LabelProvider {

	public final static String getLabel(int id) {
		String lang = Locale.getDefault().getLanguage();

		if ("zh".equalsIgnoreCase(lang)) {
			return ChineseLabels.labels[id];
		} else {
			return EnglishLabels.labels[id];
		}
	}

}
