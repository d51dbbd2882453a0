/*
 * Plain data holder with a label, rectangle edges, cell identifiers and a radio type, with no
 * behaviour.
 */
package com.huawei.juad.android.model;

public final class BoundsInfo {
	public String label;
	public int top;
	public int bottom;
	public int right;
	public int left;
	public int cellId;
	public int lac;
	public int mcc;
	public int mnc;
	public String radioType;
}
