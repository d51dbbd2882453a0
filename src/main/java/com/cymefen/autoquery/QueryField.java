/*
 * Holds one form field decoded from a "name-digits[-value]" spec and derives its label, its prompt
 * and the value to submit from user input.
 */
package com.cymefen.autoquery;

final class QueryField {
	public static final String[] LABELS = new String[] { "填充", "车牌号", "车架号",
			"发动机号", "机动车类型" };
	public String name;
	public String value;

	public static final int PLATE_NUMBER = 1;
	public static final int FRAME_NUMBER = 2;
	public static final int ENGINE_NUMBER = 3;
	public static final int VEHICLE_TYPE = 4;
	public static final int SPECIAL = 5;
	public static final int MODEL = 9;

	public int type;
	public int suffixDigits;
	public int trimStart;
	public int trimEnd;

	/**
	 * Digits are read from the ones place up, so "x-4321" gives type 1, trimStart 2, suffixDigits
	 * 3 and trimEnd 4; a spec without "-" throws.
	 */
	public QueryField(String params) {
		String ss[] = params.split("-");
		this.name = ss[0];
		int xx = Integer.parseInt(ss[1]);
		this.type = xx % 10;
		xx /= 10;
		this.trimStart = xx % 10;
		xx /= 10;
		this.suffixDigits = xx % 10;
		xx /= 10;
		this.trimEnd = xx % 10;
		if (ss.length == 3) {
			this.value = ss[2];
		}
	}

	/**
	 * Types 0, 5 and 9 fall outside 1 to 4, so they get no label and no prompt.
	 */
	public String getLabel() {
		if (type > 0 && type < LABELS.length) {
			return LABELS[type];
		} else {
			return null;
		}
	}

	/**
	 * trimStart takes precedence: "AB12345" with trimStart 2 gives "12345"; with only trimEnd 3 it
	 * gives "AB1".
	 */
	public void applyValue(String value) {
		if (trimStart > 0) {
			this.value = value.substring(trimStart);
		} else if (trimEnd > 0) {
			this.value = value.substring(0, trimEnd);
		} else {
			this.value = value;
		}
	}

	public String getPrompt() {
		String label = getLabel();
		if (label == null) {
			return null;
		} else {
			String prompt = "请输入" + label;
			if (suffixDigits > 0) {
				prompt += "的后" + suffixDigits + "位";
			}
			return prompt;
		}
	}
}
