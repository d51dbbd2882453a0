/*
 * Declares the callbacks for a download's length, progress steps, completion and failure.
 */
package com.cymefen.update;

public interface ApkDownloadListener {
   public void onComplete();

   public void onProgress(int step);

   public void onLength(Integer length);

   public void onFailure();
}
