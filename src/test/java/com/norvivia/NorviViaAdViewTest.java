package com.norvivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.xml.sax.InputSource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class NorviViaAdViewTest {

	final List<NorviViaEventCode> events = new ArrayList<NorviViaEventCode>();
	final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	NorviViaAdView load(NorviViaAdType type, String spaceId) throws Exception {
		Server.start();
		NorviViaAdView view = new NorviViaAdView(host, type, spaceId);
		view.updateTime = 1;
		view.setNorviViaAdListener(new NorviViaAdListener() {
			public void onEvent(AdView adView, NorviViaEventCode eventCode) {
				events.add(eventCode);
			}
		});
		host.setContentView(view);
		view.downloadAd();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return events.contains(NorviViaEventCode.adDownloadFinish);
			}
		});
		return view;
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.call());
	}

	static void waitForRequest(final String path, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (Server.Request request : new ArrayList<Server.Request>(Server.start().received)) {
					if ((request.path + "?" + request.query + request.text()).startsWith(path) && (request.path + "?" + request.query + request.text()).contains(text)) {
						return true;
					}
				}
				return false;
			}
		});
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static MotionEvent down() {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
	}

	/** Shows the space's fullscreen ad for delay seconds. */
	FullScreenAdActivity playFullscreen(String spaceId, String delay) throws Exception {
		NorviViaAdView view = load(NorviViaAdType.FULLSCREEN, spaceId);
		AdDisplayConfig.defaultDelay = delay;
		view.playFullscreenAd();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(AdView.REQUEST_CODE, started.requestCode);
		return Robolectric.buildActivity(FullScreenAdActivity.class, started.intent).setup().get();
	}

	@Test
	public void bannerFetchesShowsRefreshesAndLogsClicks() throws Exception {
		NorviViaAdView view = load(NorviViaAdType.BANNER, "b1");
		assertTrue(events.contains(NorviViaEventCode.noHasRes));
		AdData ad = (AdData) NorviViaAdView.adCache.get("b1");
		String file = ResourceHelper.getInstance().getCachePath(host) + "/" + ad.getFileName();
		assertTrue(new File(file).isFile());
		assertTrue(ad.getUrl().endsWith("/res/b320x50.png"));

		ShadowWebView web = shadowOf((WebView) view.bannerHelper);
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("file:///" + file));
		assertEquals(View.GONE, view.getVisibility());
		web.getWebViewClient().onPageFinished(view.bannerHelper, "about:blank");
		assertEquals(View.VISIBLE, view.getVisibility());
		waitForRequest("/track/imp", "sid=b1");

		view.bannerHelper.onTouchEvent(down());
		waitForRequest("/track/clk", "sid=b1");
		Intent browser = shadowOf(host).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("http://ad.norvivia.example/landing", browser.getStringExtra("url"));
		assertTrue(events.contains(NorviViaEventCode.AdWillInteract));

		// once the window shows, refreshes run every update time and find the creative cached
		view.dispatchWindowVisibilityChanged(View.VISIBLE);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return events.contains(NorviViaEventCode.HasRes);
			}
		});
		view.setRefresh(false);
	}

	@Test
	public void fullscreenImageAdShowsLogsClickAndClosesItself() throws Exception {
		FullScreenAdActivity activity = playFullscreen("f1", "0.3");
		AdData ad = activity.adData;
		assertTrue(ad.getUrl().endsWith("/res/f320x480.png"));
		waitForRequest("/track/imp", "sid=f1");

		WebView web = find(activity.rootLayout, WebView.class);
		String file = ResourceHelper.getInstance().getStoragePath(activity) + "/" + ad.getFileName();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"file:///" + file + "\""));
		assertNotNull(find(activity.rootLayout, AdFrameView.class).getBackground());
		assertEquals(View.INVISIBLE, activity.rootLayout.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
		assertEquals(View.VISIBLE, activity.rootLayout.getVisibility());

		web.onTouchEvent(down());
		assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		waitForRequest("/track/clk", "sid=f1");
		final FullScreenAdActivity shown = activity;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown.isFinishing();
			}
		});
		assertEquals(AdView.RESULT_CODE, shadowOf(activity).getResultCode());
	}

	@Test
	public void fullscreenHtmlAdIsUnpackedAndItsLinksCountAsClicks() throws Exception {
		FullScreenAdActivity activity = playFullscreen("html", "60");
		String folder = ResourceHelper.getInstance().getStoragePath(activity) + "/" + activity.adData.getFileName();
		assertTrue(new File(folder, "ad/hdtmobileindex.html").isFile());
		WebView web = find(activity.rootLayout, WebView.class);
		assertEquals("file://" + folder + "/ad/hdtmobileindex.html", shadowOf(web).getLastLoadedUrl());

		// the page takes its own touches; a link it opens goes to BrowserActivity as a click
		activity.onTouchEvent(down());
		assertFalse(activity.clicked);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.norvivia.example/landing"));
		assertTrue(activity.clicked);
		assertEquals("http://ad.norvivia.example/landing", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
		waitForRequest("/track/clk", "sid=html");
	}

	@Test
	public void playFullscreenAdReportsMissingAdAndWrongType() throws Exception {
		NorviViaAdView nothing = new NorviViaAdView(host, NorviViaAdType.FULLSCREEN, "none-cached");
		nothing.setNorviViaAdListener(new NorviViaAdListener() {
			public void onEvent(AdView adView, NorviViaEventCode eventCode) {
				events.add(eventCode);
			}
		});
		nothing.playFullscreenAd();
		NorviViaAdView banner = load(NorviViaAdType.BANNER, "b2");
		banner.setRefresh(false);
		banner.playFullscreenAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NorviViaEventCode.downloadError2, events.get(0));
		assertEquals(NorviViaEventCode.adTypeError, events.get(events.size() - 1));
		assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
	}

	@Test
	public void browserLoadsHttpPagesAndDrivesItsNavButtons() {
		String url = "http://ad.norvivia.example/landing";
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
				new Intent(host, BrowserActivity.class).putExtra("url", url)).setup().get();
		WebView web = (WebView) browser.findViewById(0x1017);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		View back = browser.findViewById(0x1011);
		View refresh = browser.findViewById(0x1013);
		View cancel = browser.findViewById(0x1016);
		ProgressBar progress = (ProgressBar) browser.findViewById(0x1010);
		assertFalse(back.isEnabled());

		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.GONE, refresh.getVisibility());
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertEquals(40, progress.getProgress());
		shadowOf(web).setCanGoBack(true);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertTrue(back.isEnabled());
		assertEquals(View.VISIBLE, refresh.getVisibility());
		assertEquals(View.GONE, progress.getVisibility());

		browser.findViewById(0x1015).performClick();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void browserRefusesOtherSchemes() {
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
				new Intent(host, BrowserActivity.class).putExtra("url", "file:///etc/hosts")).setup().get();
		assertEquals(null, shadowOf((WebView) browser.findViewById(0x1017)).getLastLoadedUrl());
		assertEquals("此页面无法显示", ShadowToast.getTextOfLatestToast());
	}

	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.getPath().equals("/contacts")) {
				cursor.addRow(new Object[] { "1", "Li Lei" });
			} else {
				cursor.addRow(new Object[] { uri.getPath().endsWith("phones") ? "13800000000" : "lilei@mail.example", "1", "2", "Li Lei" });
			}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void shareClickPicksContactsAndSendsToTheGateway() throws Exception {
		ProviderInfo info = new ProviderInfo();
		info.authority = "com.android.contacts";
		Robolectric.buildContentProvider(Contacts.class).create(info);
		FullScreenAdActivity ad = playFullscreen("share", "60");
		ad.onTouchEvent(down());
		Intent intent = shadowOf(ad).getNextStartedActivity();
		assertEquals("share", intent.getStringExtra("SPACE_ID"));
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		assertEquals("A good offer for you.", share.contentParts.get("content"));

		share.recipientInput.setText("a,b,c,d,e");
		share.addButton.performClick();
		assertEquals("仅限5人分享", ShadowToast.getTextOfLatestToast());
		share.recipientInput.setText("friend@mail.example");
		share.addButton.performClick();
		ContactDialog picker = (ContactDialog) ShadowDialog.getLatestDialog();
		ExpandableListView list = find(picker.getWindow().getDecorView(), ExpandableListView.class);
		assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
		list.expandGroup(0);
		list.performItemClick(null, 1, 0);
		assertEquals("friend@mail.example,13800000000", share.recipientInput.getText().toString());
		assertFalse(picker.isShowing());

		Button send = find(share.getWindow().getDecorView(), Button.class);
		send.performClick();
		assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
		share.signatureInput.setText("Han Meimei");
		send.performClick();
		assertTrue(share.isFinishing());
		waitForRequest("/gateway", "type=share&to=friend%40mail.example%2C13800000000");
	}

	@Test
	public void mailClickSendsTheMailFromAValidAddress() throws Exception {
		FullScreenAdActivity ad = playFullscreen("mail", "60");
		ad.onTouchEvent(down());
		MailDialog mail = (MailDialog) ShadowDialog.getLatestDialog();
		Button send = find(mail.getWindow().getDecorView(), Button.class);
		mail.emailField.setText("me");
		send.performClick();
		assertTrue(mail.isShowing());
		mail.emailField.setText("me@mail.example");
		send.performClick();
		assertFalse(mail.isShowing());
		waitForRequest("/gateway", "type=mail&to=service%40ad.norvivia.example&from=me%40mail.example");
	}

	AdData parse(String type, String urls) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		AdXmlHandler handler = new AdXmlHandler(host);
		String xml = "<ad type=\"" + type + "\"><img duration=\"5\" dld_base=\"http://h/\">" + urls + "</img></ad>";
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler.ad;
	}

	@Test
	public void creativeClosestToTheScreenIsPicked() throws Exception {
		// the screen is 320 px wide: banners compare widths, other ads the smaller of both scales
		String urls = "<url width=\"480\" height=\"75\" value=\"a.png\"/><url width=\"300\" height=\"900\" value=\"b.png\"/>";
		assertEquals("http://h/b.png", parse("banner", urls).getUrl());
		AdData fullscreen = parse("fullscreen", urls);
		assertEquals("http://h/a.png", fullscreen.getUrl());
		assertTrue(fullscreen.getFileName().matches("[0-9a-f]{32}\\.png"));
	}

	@Test
	public void htmlArchiveEntryOutsideItsFolderStopsTheCaching() throws Exception {
		NorviViaAdView view = new NorviViaAdView(host, NorviViaAdType.FULLSCREEN, "slip");
		AdData ad = parse("fullscreen", "<url width=\"320\" height=\"480\" value=\"slip.html.zip\"/>");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("../hdtmobileindex.html"));
		zip.write("<html></html>".getBytes());
		zip.close();
		assertEquals("http://h/slip.html.zip", ad.getUrl());
		ad.setData(bytes.toByteArray());
		assertFalse(ad.isCached(view));
		assertFalse(ad.saveToCache(view));
		File cache = new File(ResourceHelper.getInstance().getCachePath(host));
		assertFalse(new File(cache.getParentFile(), "hdtmobileindex.html").exists());
		assertFalse(new File(cache, ad.getFileName()).exists());
	}
}
