/*
 * Resolves drawable, id and layout identifiers by name within the package named by the "pkg"
 * config value. It uses the context stored by Analytics.init, and each method returns 0 while no
 * context has been set.
 */
package com.wiyun.common;

import android.content.res.Resources;

import com.wiyun.common.config.ConfigRegistry;

public final class ResourceHelper {
	public static int getDrawableId(String name) {
		String packageName = ConfigRegistry.getValue("pkg");
		Resources res = getResources();
		// getIdentifier also returns 0 for an unknown name, so callers cannot tell that case apart
		// from a missing context.
		if (res != null)
			return res.getIdentifier(name, "drawable", packageName);
		return 0;
	}

	private static Resources getResources() {
		return Analytics.getContext() != null ? Analytics.getContext()
				.getResources() : null;
	}

	public static int getId(String name) {
		String packageName = ConfigRegistry.getValue("pkg");
		Resources res = getResources();
		if (res != null)
			return res.getIdentifier(name, "id", packageName);
		return 0;
	}

	public static int getLayoutId(String name) {
		String packageName = ConfigRegistry.getValue("pkg");
		Resources res = getResources();
		if (res != null)
			return res.getIdentifier(name, "layout", packageName);
		return 0;
	}
}
