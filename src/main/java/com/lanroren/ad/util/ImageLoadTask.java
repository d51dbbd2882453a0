/*
 * Downloads the image whose URL is stored as an ImageView's tag, on a background thread. It caches
 * the image through ImageCache.saveBitmap, keyed by that URL, and sets it on the view on the UI
 * thread. The bitmap and view are held in fields, so one instance serves one view for its single
 * execution.
 */
package com.lanroren.ad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask
{
	private Bitmap bmp;
	private ImageView imageView;

	private Bitmap downloadBitmap(ImageView... views)
	{
		imageView = views[0];
		/*下载ImageView的tag所指的图片*/
		if(imageView.getTag() != null)
		{
			AppLog.info(imageView.getTag().toString());
			try {
				HttpURLConnection conn = (HttpURLConnection) (new URL(
						imageView.getTag().toString())).openConnection();				
				// 允许读取输入流
				conn.setDoInput(true);
				// 设置连接超时为5秒
				conn.setConnectTimeout(5000);
				conn.connect();
				InputStream ins = conn.getInputStream();				
				// 按Content-Length分配缓冲区，长度未知时不解析
				int len = conn.getContentLength();
				// A response without Content-Length reports -1; then nothing is decoded and bmp
				// stays null, so the view keeps its current image.
				if (len != -1)
				{
					byte[] data = new byte[512];
					byte[] buf2 = new byte[len];
					int pos2 = 0;
					int ret;
					while ((ret = ins.read(data)) > 0)
					{
						System.arraycopy(data, 0, buf2, pos2, ret);
						pos2 += ret;
					}
					bmp = BitmapFactory.decodeByteArray(buf2, 0,
							buf2.length);				
				    ImageCache.saveBitmap(bmp, imageView.getTag().toString());					
				}
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
				AppLog.error("获取网络图片异常->ImageAsyncTask");
				return null;
			}			
		}		
		return bmp;
	}

	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return downloadBitmap((ImageView) params[0]);
	}

	/**
	 * Uses the bmp field rather than result, and leaves the view untouched when no bitmap was
	 * produced.
	 */
	@Override
	protected final void onPostExecute(Object result) {
		if (bmp != null) {
			imageView.setImageBitmap(bmp);
		}
	}

	@Override
	protected final void onProgressUpdate(Object... values) {

	}

}
