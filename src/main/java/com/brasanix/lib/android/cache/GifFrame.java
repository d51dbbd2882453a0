/*
 * One node of the decoder's frame list: a full-canvas bitmap, its delay in milliseconds, the next
 * link, and a count that nextFrame increments.
 */
package com.brasanix.lib.android.cache;

import android.graphics.Bitmap;

public final class GifFrame
{
    public Bitmap   bitmap;
    
    public int      delay;
    
    public GifFrame next;
    
    public int      useCount;
    
    public GifFrame(Bitmap bitmap, int delay)
    {
        this.next = null;
        this.useCount = 0;
        this.bitmap = bitmap;
        this.delay = delay;
    }
}
