package com.cymefen.a.ads;

/**
 * Told by the house ad when its page has loaded or failed.
 */
public interface AdWebViewListener {
	public void onLoaded();

	public void onFailed();
}
