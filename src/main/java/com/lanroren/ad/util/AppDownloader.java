/*
 * Downloads one file for a PushInfo on a worker thread, writes it to a local file and reports the
 * result through a Handler. The constructor builds the request URL from the record's id and action
 * type, the user id, the IMEI and the device id. run() then opens the connection and streams the
 * body to disk. It posts ShowProgressTask, SetMaxTask, UpdateProgressTask and HideProgressTask to
 * the handler, so the shared progressBar is only touched on the handler's thread. The outcome is
 * one Message whose what is 1 on success, 0 when the connection, stream or length cannot be had,
 * and 3 when the local file fails.
 */
package com.lanroren.ad.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lanroren.ad.model.PushInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/*下载类*/
public final class AppDownloader implements Runnable
{
    private Handler handler;
    private Activity activity;
    private String savePath;
    private String downloadUrl;
    /**
     * The same Message is used for every outcome, and its obj is always the progress bar, so the
     * receiver knows which bar the report belongs to.
     */
    private Message message;
    private PushInfo appInfo;
    private String userId;
    private Long deviceId;
    /**
     * Package-private so the progress tasks in this package can reach the bar.
     */
    ProgressBar progressBar;
    /**
     * Read under lock during and after the copy loop; once it is set, the loop stops and neither
     * the success message nor the install happens.
     */
    private boolean cancelled;
    /**
     * A zero-length array used only as the monitor for the two synchronized blocks in run().
     */
    private byte[] lock;

    public AppDownloader(Activity activity, Handler handler, PushInfo appInfo, 
    		ProgressBar progressBar, String userId, Long deviceId, String savePath, Button button)
    {
        cancelled = false;
        lock = new byte[0];
        this.activity = activity;
        this.handler = handler;
        this.appInfo = appInfo;
        this.progressBar = progressBar;
        this.userId = userId;
        this.deviceId = deviceId;
        String userStr = "&userid=" + userId;
        String dIdStr = "&dId=" + deviceId;
        this.savePath = savePath;
        // The button is used only here: it is disabled as soon as the downloader is built.
        button.setEnabled(false);
        // Action type 1 asks the server for download-and-install and type 2 for download only; the
        // two URLs differ only in the trailing type parameter. Example: psid 42, userId "u" and
        // deviceId 7 give ...downMore?appid=42&userid=u&imei=<imei>&dId=7&type=1.
        if(appInfo.getActionType() == 1)
        {	/*下载并安装*/
        	downloadUrl = "http://downloads.example:7500/AppManager/index.php/AppPoster/mgPdownLog/"
        		+ "downMore?appid=" + appInfo.getPsid() + userStr + "&imei=" + DeviceUtil.getImei(activity) 
        				+ dIdStr + "&type=1";
        }
        else if(appInfo.getActionType() == 2)
        {	/*下载不安装*/
        	downloadUrl = "http://downloads.example:7500/AppManager/index.php/AppPoster/mgPdownLog/"
            		+ "downMore?appid=" + appInfo.getPsid() + userStr + "&imei=" + DeviceUtil.getImei(activity) 
            				+ dIdStr + "&type=2";
        }
        AppLog.info(downloadUrl);
        message = new Message();
        message.obj = progressBar;
    }

    public final void run()
    {
        // Posted first so the bar is visible and at 0 before any network work starts.
        handler.post(new ShowProgressTask(this));
        AppLog.info("下载文件地址:" + downloadUrl);
        HttpURLConnection mConnection = null;
        InputStream mInputStream = null;
        byte databuf[] = new byte[1024];
        Integer mTotalSize = null;
        // Tries up to 10 times but stops at the first openConnection that returns. openConnection
        // does not contact the server, so network errors usually show up later at getInputStream.
        for(int i = 0; mConnection == null && i < 10; i++)
        {
            try
            {
                mConnection = (HttpURLConnection)(new URL(downloadUrl)).openConnection();
            }
            catch (MalformedURLException e)
            {
            	AppLog.error("AppDownLoad MalformedURLException");
                e.printStackTrace();
            }
            catch (IOException e)
            {
            	AppLog.error("AppDownLoad IOException");
                e.printStackTrace();
            }
        }
        if(mConnection != null)
        {	/*如果请求的连接可以请求到*/
        	AppLog.info("mConnection 连接成功");
        	try
        	{
        		mInputStream = mConnection.getInputStream();
        		String contentLength = mConnection.getHeaderField("Content-Length");
        		mTotalSize = contentLength == null ? null : Integer.valueOf(Integer.parseInt(contentLength));
        		// Without a Content-Length header the bar has no maximum, so the download is
        		// abandoned with what = 0.
        		if(mTotalSize == null)
        		{	/*如果获取的文件长度为null*/
        			AppLog.error("mTotalSize null 获取的文件长度为null");
        			message.what = 0;
                    handler.sendMessage(message);
                    return;
        		}
        		else
        		{	/*如果获取的文件长度不为null*/
        			AppLog.info("mTotalSize(获取的文件长度):" + mTotalSize);
        			// The byte total becomes the bar's maximum, so later progress values are raw
        			// byte counts.
        			handler.post(new SetMaxTask(this, mTotalSize));
        		}
            }
            catch(IOException e)
            {	/*获取输入流出现异常*/
            	AppLog.error("mInputStream is null 获取输入流为null");
            	e.printStackTrace();
            	message.what = 0;
                handler.sendMessage(message);
                return;
            }
            if(mInputStream != null)
            {
                new InputStreamReader(mInputStream);
                File distFile = ImageCache.getDownloadFile(savePath);
                if(distFile != null)
                {	/*处理获取文件以及新建文件成功*/
                    int readSize;
                    int totalReadSize = 0;
                    OutputStream mOutputStream = null;
                    try
                    {
                        mOutputStream = new FileOutputStream(distFile);
                    }
                    catch(FileNotFoundException e)
                    {
                    	AppLog.error("下载文件未发现");
                		e.printStackTrace();
                    }
                    if(mOutputStream != null)
                    {
                        try
                        {
                            synchronized(lock)
                            {
                                // Each pass reads up to 1024 bytes, writes them and adds them to
                                // the total, and then the loop's update clause posts the new
                                // total; a 3000-byte body posts 1024, 2048 and 3000. The cancelled
                                // check comes after the read, so once cancellation is seen one
                                // more chunk is read but not written.
                                for(; (readSize = mInputStream.read(databuf)) != -1 && !cancelled; handler.post(new UpdateProgressTask(this, totalReadSize)))
                                {
                                    mOutputStream.write(databuf, 0, readSize);
                                    totalReadSize += readSize;
                                }
                            }
                            if(mOutputStream != null)
                            {
                                mOutputStream.flush();
                                mOutputStream.close();
                            }
                            if(mInputStream != null)
                            {
                                mInputStream.close();
                            }
                            // The bar is hidden half a second after the streams close, whatever
                            // the cancelled flag says.
                            handler.postDelayed(new HideProgressTask(this), 500L);
                            synchronized(lock)
                            {
                                // Checked again under the lock, so a cancellation seen here
                                // suppresses both the success report and the install.
                                if(!cancelled)
                                {
                                    message.what = 1;
                                    handler.sendMessage(message);
                                    // Only type 1 installs, and the file's digest is logged before
                                    // installation; type 2 stops once the file is written.
                                    if(appInfo.getActionType() == 1)
                                    {	/*下载并安装：记录文件摘要后安装*/
                                    	AppLog.info(FileDigest.computeDigest(distFile));
                                    	ImageCache.installApk(activity, distFile);
                                    }
                                }
                            }
                        }
                        catch(IOException e)
                        {	/*读写本地文件出现IO异常*/
                        	AppLog.error("读写本地文件出现IO异常 IOException");
                            e.printStackTrace();
                            if(mInputStream != null)
                            {
                                try
                                {
                                    mOutputStream.flush();
                                    mOutputStream.close();
                                    mInputStream.close();
                                }
                                catch(IOException e1)
                                {
                                    e1.printStackTrace();
                                }
                                if(mConnection != null)
                                {
                                    mConnection.disconnect();
                                }
                            }
                            // An IO error while copying or closing reports what = 3, after a
                            // best-effort close of both streams and a disconnect.
                            message.what = 3;
                            handler.sendMessage(message);
                        }
                    }
                    else
                    {	/*异常处理*/
                    	AppLog.error("处理获取本地流的文件失败");
                        if(mConnection != null)
                        {
                            mConnection.disconnect();
                        }
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                }
                else
                {	/*异常处理*/
                	AppLog.error("处理获取文件以及新建文件失败");
                    if(mConnection != null)
                    {
                        mConnection.disconnect();
                    }
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }
            else
            {	/*异常处理*/
            	AppLog.error("获取连接的数据流错误");
                if(mConnection != null)
                {
                    mConnection.disconnect();
                }
                message.what = 0;
                handler.sendMessage(message);
            }
        }
        else
        {	/*异常处理*/
            AppLog.error("mConnection连接为null");
        	message.what = 0;
            handler.sendMessage(message);
        }
    }

}
