/*
 * Polls the running process list to see whether the installed app has started. It is posted to the
 * manager's checkHandler as a Runnable rather than started as a thread, so run executes on that
 * handler's looper, and each pass reschedules itself. The pass count lives in the manager, and the
 * chain ends when the app is found, when the pass limit is reached, or when the process map is
 * empty.
 */
package com.huawei.juad.android.download;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.huawei.juad.android.device.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AppScanThread extends Thread {
    
    private String packageName;
    
    final DownloadManager manager;

    public AppScanThread(DownloadManager downloadManager, String packageName) {
        super();
        this.packageName = packageName;
        this.manager = downloadManager;
    }

    @Override
    public final void run() {
        // The count rises before the check, so the first pass sees 1.
        manager.checkCount++;
        ActivityManager activityManager = (ActivityManager) manager.juadContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
        Map<String, RunningAppProcessInfo> processMap = new HashMap<String, RunningAppProcessInfo>();
        for (RunningAppProcessInfo processInfo : appProcessList){
            // System and phone processes are left out of the map; every other process is keyed by
            // its process name.
            if(!processInfo.processName.equals("system")
                    && !processInfo.processName.equals("com.Android.phone")){
                processMap.put(processInfo.processName, processInfo);
            }
        }
        
        DebugLog.log("DownloadManager", "ScanAppRunThread run, processMap = " + processMap.toString());
        // When the map is empty, nothing is rescheduled and polling stops without resetting the
        // handler fields.
        if(processMap != null && !processMap.isEmpty()){
            if(packageName != null && processMap.containsKey(packageName)) {
                DebugLog.log("DownloadManager", "check " +  packageName + " is running!");
                // On a match, the counter resets, the callback fires, and the handler and runnable
                // are cleared so a later install starts a fresh chain.
                manager.checkCount = 0;
                manager.callback.onAppRunning();
                manager.checkHandler.removeCallbacks(manager.checkRunnable);
                manager.checkRunnable.interrupt();
                manager.checkRunnable = null;
                manager.checkHandler = null;
            } else {
                // Passes 1 to 35 each repost after 5 seconds and pass 36 stops, giving 36 checks
                // over about 176 seconds after the first one-second delay.
                if(manager.checkCount < 36) {
                    if (manager.checkHandler != null) {
                        manager.checkHandler.postDelayed(manager.checkRunnable, 5000);
                    }
                } else {
                    manager.checkHandler.removeCallbacks(manager.checkRunnable);
                    manager.checkRunnable.interrupt();
                    manager.checkRunnable = null;
                    manager.checkHandler = null;
                    DebugLog.log("DownloadManager", "stop check app isRunning thread!");
                }
                DebugLog.log("DownloadManager", "check " + packageName + " not running!" + " checkCount = " + manager.checkCount);
            }
        }
        super.run();
    }
}
