/*
 * Describes one attached file by name, path and size, plus an index, a count and a width, as plain
 * fields with final accessors over BaseModel's shared state.
 */
package com.brasanix.android.model;

public final class Attachment extends BaseModel {
	
	private int index;
	/**
	 * A long, so sizes beyond the int range fit.
	 */
	private long size;
	private int count;
	private String fileName;
	private String filePath;
	private int width;

	public final int getIndex() {
		return index;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setSize(long size) {
		this.size = size;
	}

	public final int getCount() {
		return count;
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final String getFileName() {
		return fileName;
	}
	
	public final String getFilePath() {
		return filePath;
	}

	public final void setWidth(int width) {
		this.width = width;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
}
