/*
 * Runs on ImageLoader.executor for one AsyncImageLoader request. It fetches the bitmap from the
 * ImageCache singleton, stores a soft reference in the loader's cache unless told not to, and
 * sends the result, null included, to the handler as message 0.
 */
package com.brasanix.lib.android.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LoadThread extends Thread
{
    final AsyncImageLoader loader;
    private final String               url;
    private final String               size;
    private final boolean              noCache;
    private final Handler              handler;
    private final boolean              reload;
    
    LoadThread(final AsyncImageLoader loader, String url, String size,
            boolean reload, boolean noCache, Handler handler)
    {
        this.loader = loader;
        this.url = url;
        this.size = size;
        this.reload = reload;
        this.noCache = noCache;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        
        Bitmap bitmap = ImageCache.getInstance(loader.context).loadImage(url,
                this.size, reload);

        // A bitmap that is already recycled cannot be drawn, so one more load is tried; the second
        // result is used as it comes.
        if (bitmap != null && bitmap.isRecycled())
        {
            bitmap = ImageCache.getInstance(loader.context).loadImage(url,
                    this.size, reload);
        }

        // noCache carries forceLoad, so only a plain load fills the cache. A null bitmap is stored
        // too, and loadBitmap treats it as a miss.
        if (!noCache && !reload)
        {
            this.loader.cache.put(this.url, new SoftReference<Bitmap>(bitmap));
        }
        
        Message msg = handler.obtainMessage(0, bitmap);
        handler.sendMessage(msg);
    }
}
