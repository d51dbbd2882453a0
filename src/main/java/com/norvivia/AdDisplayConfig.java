package com.norvivia;

/**
 * One candidate creative of an img element, with its scale against the screen.
 */
final class AdDisplayConfig {
	/**
	 * From the img element: seconds a fullscreen ad stays, and the base of every url value.
	 */
	static String defaultDelay;
	static String baseUrl;

	String width;
	String height;
	String value;
	String url;
	double widthScale;
	double heightScale;
	double scale;
	String mode;
}
