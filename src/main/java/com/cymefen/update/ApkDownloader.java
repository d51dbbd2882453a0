/*
 * Downloads an APK over HTTP on whichever thread runs it, writes it to a local file, reports its
 * length, progress, completion or failure to a listener, and then opens the system package
 * installer on the file. run drives the whole flow: it opens a connection with retries, reads
 * Content-Length, picks a file location, streams the bytes into the file, pauses, and launches the
 * installer unless cancel has set the shared volatile flag in the meantime.
 */
package com.cymefen.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ApkDownloader implements Updatable, Runnable {

  private ApkDownloadListener listener = null;

  private Context context;
  private long length;
  private String url;

  /**
   * Volatile so that a cancel() call from another thread is seen by the read loop and by the final
   * installer check.
   */
  private volatile boolean cancelled = false;
  /**
   * An empty array used only as the monitor for the two synchronized blocks in run.
   */
  private byte[] lock = new byte[0];

  // Stops the download at its next read and keeps the installer from starting.
  public final void cancel() {
    this.cancelled = true;
  }

  @SuppressWarnings("deprecation")
	private static HttpURLConnection openConnection(String url, String range) {
    URL mURL = null;
    try {
      mURL = new URL(url);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    HttpURLConnection conn = null;
    if (mURL != null) {
      try {
        conn = (HttpURLConnection) mURL.openConnection();
        conn.setReadTimeout(10 * 1000);
        conn.setRequestProperty("User-Agent", "NetFox");
        if (range != null) {
          conn.setRequestProperty("RANGE", "bytes=" + range);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return conn;
  }

  // constructor
  public ApkDownloader(Context mContext, long mLength, String mURL,
      ApkDownloadListener mListener) {
    this.context = mContext;
    this.listener = mListener;
    this.length = mLength;
    this.url = mURL;
  }

  @Override
  public final void run() {

    HttpURLConnection conn = null;
    InputStream is = null;
    RandomAccessFile raf = null;
    InputStreamReader isr = null;
    byte[] buffer = new byte[1024];
    int downloaded = 0;

    int retryTimes = 0;
    // Allows up to ten attempts. openConnection returns null only on the failures above, so the
    // loop ends at the first non-null connection.
    while(conn == null && retryTimes < 10) {
      conn = ApkDownloader.openConnection(url, "0-" + length);
      retryTimes ++;
    }
    // Returning here gives the listener no callback at all.
    if(conn == null) {
      return;
    }

    try {
      is = conn.getInputStream();
      String lengthHeader = conn.getHeaderField("Content-Length");
      // A missing header means there is no total size, and it is reported as a failure before any
      // bytes are read.
      Integer istmp = lengthHeader != null ? Integer.parseInt(lengthHeader) : null;
      if (istmp == null) {
        listener.onFailure();
        return;
      }
      listener.onLength(istmp);
      if (is != null)
        isr = new InputStreamReader(is);
      else {
        conn.disconnect();
        listener.onFailure();
        return;
      }
      File file = null;
      // Prefers a fixed temp.apk on external storage and deletes any copy left from an earlier
      // run. Otherwise it takes a file from createTempFile and deletes it, so that the "rw" open
      // recreates it empty.
      if (Environment.getExternalStorageState().equals(
          Environment.MEDIA_MOUNTED)) {
        file = new File(Environment.getExternalStorageDirectory(), "temp.apk");

        if (file.exists())
          file.delete();

      } else {
        try {
          file = File.createTempFile("temp", "apk");

          if (file.exists())
            file.delete();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }

      if (file != null) {
        try {
          raf = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
      } else {
        conn.disconnect();
        listener.onFailure();
        return;
      }

      if (raf != null) {
        raf.seek(0);
      } else {
        conn.disconnect();
        listener.onFailure();
        return;
      }

      synchronized (this.lock) {
      int read;
      // Cancellation is checked after each read of up to 1024 bytes, so the loop stops within one
      // buffer. Progress is the running total, e.g. 1024, then 2048.
      while ((read = is.read(buffer)) != -1) {
    	if(this.cancelled) {
    		break;
    	}
        raf.write(buffer, 0, read);
        downloaded += read;
        listener.onProgress(downloaded);
      }
      }

      if (is != null)
        is.close();
      if (raf != null)
        raf.close();

      // Short pause before handing the file to the installer
      try {
    	  Thread.sleep(500);
      }
      catch(Exception ex) {
    	  ex.printStackTrace();
      }

      // Because the flag is read again here, a cancel that arrives after the loop still stops the
      // installer.
      synchronized (this.lock) {
        if(!this.cancelled) {
          listener.onComplete();
          // NEW_TASK lets startActivity work from a non-Activity context. The APK MIME type routes
          // the file URI to the package installer.
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction(android.content.Intent.ACTION_VIEW);
          intent.setDataAndType(Uri.fromFile(file),
          "application/vnd.android.package-archive");
          context.startActivity(intent);
        }
      }
    } catch (IOException e) {
      // Connection, read and write errors all end here. The streams are closed and the connection
      // disconnected only when an input stream was obtained.
      e.printStackTrace();
      if (is != null) {
        try {
          is.close();
          if (raf != null)
            raf.close();
        } catch (IOException e1) {
          e1.printStackTrace();
        }
        conn.disconnect();
      }
      listener.onFailure();
      return;
    }
  }
}
