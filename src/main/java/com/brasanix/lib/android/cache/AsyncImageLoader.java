/*
 * Returns an image for a URL at once when the URL names a built-in face drawable or is still held
 * in the soft-reference cache. Otherwise it queues a LoadThread on ImageLoader.executor and
 * returns null. The worker fetches the bitmap through ImageCache, may store it in this loader's
 * cache map, and posts it to a CallbackHandler, which calls the ImageCallback on the thread that
 * called loadBitmap. recycleBitmaps frees cached bitmaps by URL.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.brasanix.lib.android.emoticon.MemoryCacheHolder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

/**
 * 异步加载图片类
 * 
 */
public final class AsyncImageLoader
{
    
    /**
     * 图片缓存
     */
    HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
    
    /**
     * 上下文
     */
    Context                                context;
    
    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     */
    public AsyncImageLoader(Context context)
    {
        
        super();
        // LoadThread reads this context to reach ImageCache, and loadBitmap uses it to decode face
        // drawables.
        this.context = context;
    }
    
    /**
     * 通过URL加载图片，优先使用内置头像和内存缓存，没有就在后台线程中加载
     * 
     * @param url
     *            图片的URL地址
     * @param callback
     *            回调接口，用于重新将图片Bitmap赋给控件
     * @return 需要异步加载时返回null，如果已经加载好了，则返回图片
     */
    public Bitmap loadBitmap(String url, ImageCallback callback)
    {
        
        // Uses size 320x480 with both flags false, so faces and the memory cache are consulted
        // first and a fresh result is cached.
        return loadBitmap(url, "320x480", false, false, callback);
    }
    
    /**
     * 通过URL加载图片，优先使用内置头像和内存缓存，没有就在后台线程中加载
     * 
     * @param url
     *            图片的URL地址
     * @param size
     *            图片大小
     * @param forceLoad
     *            跳过内置头像和内存缓存，加载结果也不放入内存缓存
     * @param reload
     *            重新加载，加载结果不放入内存缓存
     * @param callback
     *            回调接口，用于重新将图片Bitmap赋给控件
     * @return 需要异步加载时返回null，如果已经加载好了，则返回图片
     */
    public Bitmap loadBitmap(String url, String size, boolean forceLoad,
            boolean reload, ImageCallback callback)
    {
        
        // Stays null for a null or empty URL; then no load is queued and the callback never fires.
        Bitmap bitmap = null;
        
        if (url != null && !"".equals(url))
        {
            if (!forceLoad)
            {
                // getInstance must run first, because the MemoryCacheHolder constructor fills the
                // face map; before that, getFaceIds returns an empty map.
                MemoryCacheHolder.getInstance();
                HashMap<String, Integer> cache = MemoryCacheHolder.getFaceIds();
                // The key is the last path segment: "a/b/mc_lib_face_f01.jpg" gives
                // "mc_lib_face_f01.jpg", and a URL without a slash is used whole, since
                // lastIndexOf returns -1.
                String key = url.substring(url.lastIndexOf("/") + 1);
                if (cache.containsKey(key))
                {
                    // Decoded synchronously on the calling thread and not put in the soft cache.
                    bitmap = BitmapFactory.decodeResource(
                            context.getResources(), cache.get(key));
                    return bitmap;
                }
                else if (this.cache.containsKey(url))
                {
                    // The soft reference may already be cleared; a null result falls through to
                    // the background load.
                    bitmap = this.cache.get(url).get();
                    if (bitmap != null)
                    {
                        return bitmap;
                    }
                }
            }
            
            // The handler binds to the calling thread's Looper, so the callback runs on that
            // thread; loadBitmap must be called from a thread that has a Looper.
            final Handler handler = new CallbackHandler(this, callback, url);
            // reload is passed before forceLoad, and LoadThread receives forceLoad as noCache.
            final Thread loadThread = new LoadThread(this, url, size, reload,
                    forceLoad, handler);
            ImageLoader.executor.execute(loadThread);
        }
        
        return bitmap;
    }
    
    /**
     * 将内存中的图片释放回收
     * 
     * @param images
     *            要释放的图片
     */
    public void recycleBitmaps(List<String> images)
    {
        
        for (String image : images)
        {
            
            // Only URLs that LoadThread stored are found here; other names are ignored.
            SoftReference<Bitmap> temp = cache.get(image);
            if (temp != null)
            {
                Bitmap bitmap = temp.get();
                if (bitmap != null)
                {
                    if (!bitmap.isRecycled())
                    {
                        bitmap.recycle();
                    }
                    // An entry is removed only when its bitmap is still reachable; entries whose
                    // reference was already cleared stay in the map.
                    cache.remove(image);
                }
            }
        }
    }
    
}
