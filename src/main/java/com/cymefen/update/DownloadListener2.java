package com.cymefen.update;

public interface DownloadListener2 {
   public void onComplete();

   public void onProgress(int step);

   public void onLength(Integer length);

   public void onFailure();
}
