package com.norvivia;

import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * Tracker URLs of the tracks section: each impression element's text is called when the ad is
 * shown, each click element's text when it is clicked.
 */
final class AdTracker {
	ArrayList impressionUrls = new ArrayList();
	ArrayList clickUrls = new ArrayList();

	/**
	 * The URLs are element text, so nothing is read from the start tags.
	 */
	static void handleStart(String qName, Attributes attributes) {
	}

	final void handleEnd(String tag, String tagName, String text) {
		if (tag.equals("impression")) {
			impressionUrls.add(text);
		} else if (tag.equals("click")) {
			clickUrls.add(text);
		}
	}
}
