/*
 * When run, posts a ViewPostRunnable carrying itself and the stored callback to the host's
 * handler, so that work runs on the handler's thread.
 */
package com.norvivia;

final class DispatchRunnable implements Runnable {
    final LocationHelper host;
    private final AdCallback callback;
    
    DispatchRunnable(LocationHelper locationHelper, AdCallback adCallback) { 
        host = locationHelper;
        callback = adCallback;
    }
    @Override
    public final void run() {
        host.handler.post(new ViewPostRunnable(this, callback));
    }
    
}
