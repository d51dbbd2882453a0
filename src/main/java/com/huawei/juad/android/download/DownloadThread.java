/*
 * Downloads the file at the given URL on a worker thread into the juadDownload folder on external
 * storage and reports back through the manager's handler. It records the file name on the task and
 * in the notification, then copies the stream in 1 KB chunks. It checks the manager's cancelled
 * flag after each read and sends a progress message at every 3-point gain. When the copy ends, it
 * sends success with the file, or it deletes the partial file if cancelled. Any exception becomes
 * failure code 2.
 */
package com.huawei.juad.android.download;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

/**
 * <Pre>
 * thread context 처리용 class
 * </Pre>
 */
final class DownloadThread extends Thread
{
    /** url */
    private final String url;
    /** downloadManager */
    final DownloadManager manager;


    DownloadThread(final DownloadManager downloadManager, final String url)
    {
        super();
        manager = downloadManager;
        this.url = url;
    }

    /** {@inheritDoc} */
    @Override
    public final void run()
    {
        try
        {
          
            final URL url = new URL(this.url);
            final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            final InputStream is = conn.getInputStream();

            //data 가져오기 sdcard에 저장
            manager.fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            manager.notification.contentView.setTextViewText(manager.fileNameViewId, manager.fileName);
            manager.taskInfo.setFileName(manager.fileName);
            DownloadManager.storeTask(manager.taskInfo);
            
            if (is != null)
            {
                // sdcard/juadDownload/fileName
                File dir = new File("sdcard/juadDownload/");
                // Only one folder level is created; mkdir's result is ignored, so a failure shows
                // up later when the file is created.
                if (!dir.exists() && !dir.isDirectory())
                {
                    dir.mkdir();
                }

                manager.downloadFile = new File("sdcard/juadDownload/"
                        + manager.fileName);
                // Any earlier copy is removed so the new download starts from an empty file.
                if (manager.downloadFile.exists()) {
                    manager.downloadFile.delete();
                }
                manager.downloadFile.createNewFile();

                // data buffering
                final BufferedInputStream bin = new BufferedInputStream(is);
                final FileOutputStream fos = new FileOutputStream(manager.downloadFile);
                final BufferedOutputStream bos = new BufferedOutputStream(fos);

                int readByte = 0;
                long downloaedSize = 0;
                final byte [] readByteArr = new byte[1024];
                // The read happens before the cancel test, so one more buffer may be read after a
                // stop but is not written.
                while ((readByte = bin.read(readByteArr)) != -1 && !manager.cancelled)
                {
                    bos.write(readByteArr, 0, readByte);
                    downloaedSize += readByte;
                    // With totalSize 200000 and 7000 bytes read, value is 3, which is at least 3
                    // above 0, so a message is sent and progress becomes 3. If totalSize is 0, the
                    // double division gives infinity and the cast yields Integer.MAX_VALUE.
                    int value = (int)((double) downloaedSize /manager.totalSize * 100);
                    if((value - manager.progress) >= 3) {
                    	manager.progress = value;
                    	// The handler ignores the message object and reads manager.progress, which
                    	// was just set.
                    	Message localMessage = manager.uiHandler.obtainMessage(1, Integer.valueOf(value));
                    	manager.uiHandler.sendMessage(localMessage);
                    } 
                }
                bos.flush();
                bos.close();
                fos.flush();
                fos.close();
                is.close();
                bin.close();
            }
            // A stopped download leaves no partial APK behind; StopReceiver has already cleared
            // the notification and marked the task.
            if(!manager.cancelled) {
                Message localMessage = manager.uiHandler.obtainMessage(0, manager.downloadFile);
                manager.uiHandler.sendMessage(localMessage);
            } else {
            	manager.downloadFile.delete();
            }
            
        }
        catch (final ClientProtocolException cpe)
        {
            manager.uiHandler.sendEmptyMessage(2);
        }
        catch (final IOException ioe)
        {
            manager.uiHandler.sendEmptyMessage(2);
        }
        catch (final Exception e)
        {
            manager.uiHandler.sendEmptyMessage(2);
        }
    }
}
