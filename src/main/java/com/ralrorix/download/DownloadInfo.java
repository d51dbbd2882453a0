/*
 * Plain record mirroring one row of the downloads table, carrying task data into and out of
 * DownloadDao.
 */
package com.ralrorix.download;

final class DownloadInfo {

	public String url;
	public String file;
	public int state;
	public int size;
	/**
	 * -1 marks a total size not yet known.
	 */
	public int totalSize = -1;
	public String fileName;
	public String networkInfo;
	public int downloadMode;

	public DownloadInfo() {

	}

	@Override
	public final String toString() {
		return "[" + url + " " + file + " " + state + " " + size + " " + totalSize + "  " + fileName + "  " + networkInfo + "]";
	}
}
