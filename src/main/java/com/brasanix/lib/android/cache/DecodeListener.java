/*
 * Called after each decoded GIF frame, numbered from 1, and with -1 when decoding ends.
 */
package com.brasanix.lib.android.cache;

public interface DecodeListener
{
    
    public void onDecoded(boolean success, int frameNo);
    
}
