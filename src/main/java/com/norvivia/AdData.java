/*
 * Holds one parsed ad. AdXmlHandler's SAX callbacks feed handleStartTag and handleEndTag, which
 * fill the attributes, image candidates, gateway, click, tracking and share parts. selectImage
 * picks the candidate whose scale is closest to 1 and sets the content type from its URL
 * extension, and getUrl and getFileName build on that choice. isCached must run before
 * saveToCache, because it creates the AdCache that saveToCache uses.
 */
package com.norvivia;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;

import org.xml.sax.Attributes;

final class AdData {

	RedirectInfo redirect;
	GatewayInfo gateway;
	AdTracker tracks;
	AdClickHandler click;
	MailDraft report;
	private AdCache cache;
	private ArrayList images = new ArrayList();
	byte[] data;
	boolean ready = true;
	Hashtable attributes = new Hashtable();
	protected int size = 0;
	String title = "";
	AdContentType type = AdContentType.Image;
	AdDisplayConfig overlayConfig;
	boolean showFrame;
	String videoPath;
	
	private AdDisplayConfig selected = null;
	private static Object subjectKey = "subject";
	private static Object contentKey = "content";
	private String cachedName = null;
	
	/**
	 * Banners compare widthScale and other ads compare scale. Candidates with scales 0.8 and 1.5
	 * differ from 1 by 0.2 and 0.5, so 0.8 wins. Ties keep the earlier candidate because the test
	 * is strict. A chosen candidate without a url resets the choice to null, so the search runs
	 * again on the next call.
	 */
	protected final AdDisplayConfig selectImage() {
		if(this.selected == null){
			double tempScale = 0.0;
			// Starts far above any real distance, so the first candidate is always taken.
			double mind = 268435454.0;
			if(this.images.size()>0){
				if(((String)this.attributes.get("type")).equals("banner")){
					//浮窗
					for(int j=0;j<this.images.size();j++){
						AdDisplayConfig config = (AdDisplayConfig)this.images.get(j);
						tempScale = Math.abs(config.widthScale-1);
						if(mind > tempScale){
							mind = tempScale;
							this.selected = config;
						}
					}
				}else{
					for(int i=0;i<this.images.size();i++){
						AdDisplayConfig config = (AdDisplayConfig)this.images.get(i);
						tempScale = Math.abs(config.scale-1);
						if(mind > tempScale){
							mind = tempScale;
							this.selected = config;
						}
					}
				}
				
			}
			if(this.selected != null){
				if(this.selected.url == null){
					this.selected = null;
				}else{
					// Takes the text after the last dot, so "ad.png" gives "png". Names with no
					// dot or a trailing dot skip type detection.
					int index = this.selected.url.lastIndexOf('.') + 1;
					if(index > 0 && index < this.selected.url.length()){
						String ext = this.selected.url.substring(index);
						if(MimeTypes.isHtml(ext)){
							if(this.selected.url.endsWith("html.zip")){
								this.type = AdContentType.Html;
								this.type.setExtension("html.zip");
								this.type.setIndexFile("hdtmobileindex.html");
							}else{
								this.type.setExtension(ext);
							}
						}else if(MimeTypes.isImage(ext)){
							this.type = AdContentType.Image;
							this.type.setExtension(ext);
						}
					}
				}
			}
		}
		return this.selected;
	}

	/**
	 * currentTag is the enclosing section and qName is the element itself. In the img section, the
	 * img element sets the static delay and base URL shared by every AdDisplayConfig, so url
	 * elements must come after it.
	 */
	protected final void handleStartTag(Context context, String qName,
			String currentTag, Attributes attributes) {
		if (currentTag.equals("ad")) {
			int len = attributes.getLength();
			int i = 0;
			String localName;
			while (true) {
				if (i >= len)
					break;

				localName = attributes.getLocalName(i);
				this.attributes.put(localName, (Object) attributes.getValue(localName));
				i++;
			}
		} else if (currentTag.equals("img")) {
			AdDisplayConfig config = new AdDisplayConfig();
			if (qName.equals("img")) {
				AdDisplayConfig.defaultDelay = attributes.getValue("duration");
				AdDisplayConfig.baseUrl = attributes.getValue("dld_base");
			} else if (qName.equals("url")) {
				config.width = attributes.getValue("width");
				config.height = attributes.getValue("height");
				config.value = attributes.getValue("value");
				config.url = AdDisplayConfig.baseUrl + config.value;
				
				// Integer.parseInt throws NumberFormatException if width or height is missing or
				// not numeric.
				double originW = Integer.parseInt(config.width);
				double originH = Integer.parseInt(config.height);
				double nowW = ResourceHelper.getInstance().getScreenWidth(context);
				double nowH = ResourceHelper.getInstance().getScreenHeight(context);
				
				// Scales compare the screen to the image's declared size. A 320x480 image on a
				// 720x1280 screen gives widthScale 2.25 and heightScale 2.67, and scale takes the
				// smaller value, 2.25.
				config.widthScale = nowW / originW;
				config.heightScale = nowH / originH;
				
				if(config.widthScale < config.heightScale){
					config.scale = config.widthScale;
				}else{
					config.scale = config.heightScale;
				}
				this.images.add(config);
			}
			this.type = AdContentType.Image;
		} else if (currentTag.equals("gateway")) {
			this.gateway = new GatewayInfo();
			this.gateway.url = attributes.getValue("url");
		} else if (currentTag.equals("clk")) {
			// The handler type is fixed by the first element in the clk section; later elements
			// only feed it.
			if(this.click == null){
				this.click = AdClickHandler.create(qName, attributes);
			}
			this.click.handleStart(qName, attributes);
		} else if (currentTag.equals("tracks")) {
			if (this.tracks == null) {
				this.tracks = new AdTracker();
			}
			AdTracker.handleStart(qName, attributes);
		} else if (currentTag.equals("share")) {
			if (this.report == null) {
				this.report = new MailDraft();
			}
		} else if (currentTag.equals("need-logo")) {
			this.showFrame = true;
		}
	}

	/**
	 * Only the clk, tracks and share sections have end handling.
	 */
	public final void handleEndTag(String tag, String tagName, String text) {
		if (tagName.equals("ad")) {
		} else if (tagName.equals("img")) {
			
		} else if (tagName.equals("gateway")) {
			
		} else if (tagName.equals("clk")) {
			if(this.click != null){
				this.click.handleEnd(tag, text);
			}
		} else if (tagName.equals("tracks")) {
			if(this.tracks != null){
				this.tracks.handleEnd(tag, tagName, text);
			}
		} else if (tagName.equals("share")) {
			this.report.handleEnd(tag, text);
		}
	}

	/**
	 * size follows the array length, so null data throws NullPointerException.
	 */
	public final void setData(byte[] data) {
		this.data = data;
		this.size = data.length;
	}

	final boolean isCached(NorviViaAdView ad_view) {
		this.cache = new AdCache();
		return this.cache.isCached(ad_view,this);
	}

	final String getUrl() {
		// A redirect URL takes priority over the selected image's URL.
		if (this.redirect != null) {
			return this.redirect.url;
		}
		AdDisplayConfig config = this.selectImage();
		if (config != null) {
			return config.url;
		}
		return null;
	}

	final boolean saveToCache(NorviViaAdView ad_view) {
		return this.cache.cacheAd(ad_view, this);
	}

	/**
	 * The name is the MD5 hex digest of the ad URL. Images keep the URL extension including the
	 * dot, for example "….png", while Html names stay bare and are used as folder names. A null
	 * result is not memoized, so it is computed again on the next call.
	 */
	final String getFileName() {
		if(this.cachedName != null){
			return this.cachedName;
		}
		String adUrl = null;
		if (this.redirect != null) {
			adUrl = this.redirect.url;
		} else {
			AdDisplayConfig config = this.selectImage();
			if (config != null) {
				adUrl = config.url;
			}
		}
		String name = null;
		String ext = null;
		if (adUrl != null) {
			int index = adUrl.lastIndexOf('.');
			if (index >= 0) {
				ext = adUrl.substring(index);
			}
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				name = ResourceHelper.toHex(md.digest(adUrl.getBytes()));
				if(ext != null && this.type== AdContentType.Image){
					name += ext;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.cachedName = name;
		return name;
	}

	public final byte[] getData() {
		return this.data;
	}
}
