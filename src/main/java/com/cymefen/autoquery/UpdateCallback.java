/*
 * Receives the boolean outcome that each path of the update flow reports.
 */
package com.cymefen.autoquery;

public interface UpdateCallback {
	public abstract void onCheckResult(boolean noError);
}
