package com.norvivia;

import android.app.Activity;
import android.content.Intent;

import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * What a click on an ad does, from the clk section: type "mail" shows a MailDialog, "none" lets
 * the html page take the touch, "share" opens ShareActivity and any other opens the url
 * attribute in BrowserActivity.
 */
class AdClickHandler {
	String type;
	String url;

	static AdClickHandler create(String qName, Attributes attributes) {
		String type = attributes.getValue("type");
		if ("mail".equals(type)) {
			return new MailDraft();
		} else if ("none".equals(type)) {
			return new PassThroughAdView();
		}
		return new AdClickHandler();
	}

	void handleStart(String qName, Attributes attributes) {
		if (qName.equals("clk")) {
			type = attributes.getValue("type");
			url = attributes.getValue("url");
		}
	}

	void handleEnd(String tag, String text) {
	}

	void handleClick(Activity activity, AdData adData) {
		Intent intent = new Intent();
		if ("share".equals(type)) {
			// ShareActivity finds the ad again by its space id.
			Iterator iterator = NorviViaAdView.adCache.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				if (entry.getValue() == adData) {
					intent.putExtra("SPACE_ID", (String) entry.getKey());
				}
			}
			intent.setClass(activity, ShareActivity.class);
		} else if (url != null) {
			intent.putExtra("url", url);
			intent.setClass(activity, BrowserActivity.class);
		} else {
			return;
		}
		activity.startActivity(intent);
	}
}
