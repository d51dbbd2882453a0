package com.huawei.juad.android.model;

public final class BoundsInfo {
	public String label;
	public int top;
	public int bottom;
	public int right;
	public int left;
}
