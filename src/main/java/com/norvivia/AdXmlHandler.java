/*
 * A SAX handler that builds one AdData per document. startDocument creates the AdData, and
 * startElement records the current section for the listed tags and passes every element to
 * handleStartTag. endElement passes the trimmed accumulated text to handleEndTag, then clears it.
 */
package com.norvivia;

import android.content.Context;
import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class AdXmlHandler extends DefaultHandler {

	public AdData ad;
	private String text = "";
	private String currentTag = "";
	private Context context = null;

	public AdXmlHandler(Context context) {
		this.context = context;
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		// A parser may deliver one element's text in several chunks, so chunks are appended until
		// endElement.
		this.text = this.text + new String(ch, start, length);
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		this.ad.handleEndTag(localName, this.currentTag, this.text.toString()
				.trim());
		if (localName.equals("img") || localName.equals("gateway")
				|| localName.equals("clk") || localName.equals("share")
				|| localName.equals("tracks") || localName.equals("video")
				|| localName.equals("need-logo")) {
			// The section resets only when a section element itself ends. "ad" is not in this
			// list, so it stays current after closing.
			this.currentTag = "";
		}
		this.text = "";
	}

	@Override
	public final void startDocument() {
		Log.v("norviVia SDK", "开始解析文件");
		this.ad = new AdData();
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equals("ad") || localName.equals("img")
				|| localName.equals("gateway") || localName.equals("clk")
				|| localName.equals("share") || localName.equals("tracks")
				|| localName.equals("video") || localName.equals("need-logo")) {
			this.currentTag = localName;
		}
		if (this.ad != null) {
			this.ad.handleStartTag(context, localName, this.currentTag,attributes);
		}
	}
}
