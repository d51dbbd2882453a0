/*
 * Chinese label strings, indexed by the same ids as EnglishLabels.
 */
package com.wiyun.common.label;

public final class ChineseLabels {

	public final static String[] labels = { "取消", "下载", "下载" };
}
