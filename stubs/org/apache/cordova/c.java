// Stand-in for the obfuscated Cordova chrome client (no served package has these names): a plain
// WebChromeClient that keeps the activity it serves.
package org.apache.cordova;

import android.webkit.WebChromeClient;

import org.apache.cordova.a.a;

public class c extends WebChromeClient {
	protected final a cordova;

	public c(a cordova) {
		this.cordova = cordova;
	}
}
