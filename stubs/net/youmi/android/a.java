// Stand-in for the Youmi ads SDK (net.youmi.android), which no registry serves: its start-up call,
// keeping the app id and secret.
package net.youmi.android;

import android.content.Context;

public class a {
	static String appId;
	static String appSecret;

	public static void a(Context context, String id, String secret) {
		appId = id;
		appSecret = secret;
	}
}
