/*
 * Two callbacks; UpdateCheckTask calls exactly one of them, on the main thread, after each check.
 */
package com.cymefen.update;

public interface UpdateCheckListener {
//  receives the outcome of an update check
  public void onUpdateAvailable();

  public void onNoUpdate();
}
