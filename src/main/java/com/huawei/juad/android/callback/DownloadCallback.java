/*
 * Receives the download outcome, install, app-running and cancel events reported by the download
 * flow.
 */
package com.huawei.juad.android.callback;

public interface DownloadCallback {

    public void onDownloadSuccess();

    public void onDownloadFailed();

    public void onInstalled();

    public void onAppRunning();
    
    public void onCancelled();
    
}
