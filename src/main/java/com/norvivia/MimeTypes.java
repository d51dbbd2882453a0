package com.norvivia;

/**
 * Tells creative file extensions apart.
 */
final class MimeTypes {

	static boolean isHtml(String ext) {
		ext = ext.toLowerCase();
		return ext.equals("zip") || ext.equals("html") || ext.equals("htm");
	}

	static boolean isImage(String ext) {
		ext = ext.toLowerCase();
		return ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif") || ext.equals("bmp");
	}
}
