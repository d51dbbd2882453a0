/*
 * Plain width and height pair, both 0 until set; DeviceInfo.getScreenSize supplies one to
 * buildBaseJson.
 */
package com.evrerio.adon.android.model;

public final class ScreenSize {
	int width = 0;
	int height = 0;

	public final int getWidth()
	{
		return this.width;
	}

	public final void setWidth(int _width)
	{
		this.width = _width;
	}

	public final int getHeight()
	{
		return this.height;
	}

	public final void setHeight(int _height)
	{
		this.height = _height;
	}
}
