package com.norvivia;

/**
 * Where an ad's creative is fetched from instead of its selected image.
 */
final class RedirectInfo {
	String url;
}
