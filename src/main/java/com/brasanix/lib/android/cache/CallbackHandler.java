/*
 * Carries a bitmap from a LoadThread back to the thread that built this handler, where
 * handleMessage passes it and the requested URL to the ImageCallback.
 */
package com.brasanix.lib.android.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{
    final AsyncImageLoader loader;
    private final ImageCallback    callback;
    private final String           url;
    
    CallbackHandler(AsyncImageLoader loader, ImageCallback callback, String url)
    {
        this.loader = loader;
        this.callback = callback;
        this.url = url;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        
        // msg.obj is null when the load produced nothing, and it is passed on unchanged.
        Bitmap bitmap = (Bitmap) msg.obj;
        callback.onBitmapLoaded(bitmap, this.url);
    }
}
