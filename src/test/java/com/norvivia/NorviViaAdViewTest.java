package com.norvivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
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

	FullScreenAdActivity playFullscreen(String spaceId) throws Exception {
		NorviViaAdView view = load(NorviViaAdType.FULLSCREEN, spaceId);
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
}
