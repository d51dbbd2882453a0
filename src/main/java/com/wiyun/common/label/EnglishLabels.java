/*
 * English labels: index 0 cancel, 1 download, 2 downloading.
 */
package com.wiyun.common.label;

public final class EnglishLabels {

	public final static String[] labels = { "Cancel", "Download", "Downloading" };
}
