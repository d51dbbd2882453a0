/*
 * Copies one byte range of a URL connection's response into a local file at the matching position,
 * on its own thread. DownloadTask starts it and polls getDownloadedBytes and isFinished. It may
 * also call stopDownload or cancelDownload, and the copy loop checks both before each 1 KB read.
 */
package com.brasanix.android.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;

public final class FileDownloadThread extends Thread {

	private File targetFile;

	private URLConnection fileUrl;

	private int startPos;

	private int endPos;

	private int currentPos;

	private boolean finished;

	private int downloadedBytes;

	private boolean stopRequested;

	private boolean cancelRequested;

	/**
	 * downloadTo is the last byte index of the range, inclusive.
	 */
	public FileDownloadThread(File targetFile, int downloadFrom, int downloadTo,
			URLConnection fileUrl) {
		this.finished = false;
		this.downloadedBytes = 0;
		this.stopRequested = false;
		this.cancelRequested = false;
		this.targetFile = targetFile;
		startPos = downloadFrom;
		currentPos = downloadFrom;
		endPos = downloadTo;
		this.fileUrl = fileUrl;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final int getDownloadedBytes() {
		return downloadedBytes;
	}

	public final void stopDownload() {
		stopRequested = true;
	}

	public final void cancelDownload() {
		cancelRequested = true;
	}

	@Override
	public final void run() {
		BufferedInputStream inputStream = null;
		RandomAccessFile targetStream = null;
		byte dataBuf[] = new byte[1024];
		try {
			targetStream = new RandomAccessFile(targetFile, "rw");
			// Writing starts at startPos, so a resumed download adds onto the bytes already in the
			// file.
			targetStream.seek(startPos);
			inputStream = new BufferedInputStream(fileUrl.getInputStream());
			int size;
			do {
				// The loop ends on reaching endPos, on a stop or cancel request, or at end of
				// stream. Only the range-end and end-of-stream cases set finished to true, and a
				// cancel also deletes the target file.
				if (currentPos >= endPos || stopRequested || cancelRequested
						|| (size = inputStream.read(dataBuf, 0, 1024)) == -1) {
					if (stopRequested)
						finished = false;
					else if (cancelRequested) {
						targetFile.delete();
						finished = false;
					} else {
						finished = true;
					}
					break;
				}
				try {
					targetStream.write(dataBuf, 0, size);
				} catch (Exception e1) {
					// A failed write ends the copy with finished still false.
					Log.e("e", e1.toString());
					break;
				}
				currentPos += size;
				// The count is clipped to the inclusive range: with startPos 0 and endPos 999, a
				// first read of 1024 bytes gives currentPos 1024 and adds 1024 - 25 + 1 = 1000.
				if (currentPos > endPos)
					downloadedBytes += (size - (currentPos - endPos)) + 1;
				else
					downloadedBytes += size;
			} while (true);
		} catch (IOException ioexception) {
			// An I/O error, such as a failed connection, ends the thread with finished false after
			// the streams are closed.
			try {
				if (inputStream != null)
					inputStream.close();
				if (targetStream != null)
					targetStream.close();
			} catch (IOException ioexception1) {
				ioexception1.printStackTrace();
			}
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (targetStream != null)
					targetStream.close();
			} catch (IOException ioexception2) {
				ioexception2.printStackTrace();
			}
		}
	}
}
