/*
 * Page-navigation callbacks for BrowserActivity. Every link is intercepted. The first one sets the
 * activity's indexUrl, and a matching registered download task may be cancelled. The URL is then
 * reloaded in b_3 with a Referer header, or on SDK 7 and below handed to an external viewer.
 * onPageStarted closes the activity when navigation comes back to startUrl after the first load.
 */
package com.huawei.juad.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.huawei.juad.android.device.DebugLog;
import com.huawei.juad.android.model.DownloadTask;
import com.huawei.juad.android.model.TaskRegistry;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.a.a;
import org.apache.cordova.m;
import org.apache.cordova.q;

final class BrowserWebViewClient extends q {
	
	final BrowserActivity activity;

	public BrowserWebViewClient(BrowserActivity baseActivity,
			a eventsDelegate, m browserWidget) {
		super(eventsDelegate, browserWidget);
		this.activity = baseActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The first load is startUrl itself, so this check applies only from the second page start
		// on. Returning to startUrl later, for example through history or a redirect, closes the
		// activity.
		if (!activity.firstPageLoad && url != null) {
			DebugLog.log(
					"BrowserActivity",
					"onPageStarted, isFrist = " + activity.firstPageLoad
							+ ", url = " + url + ", indexUrl = "
							+ activity.indexUrl + ", startUrl = "
							+ activity.startUrl + "url.equals(indexUrl) = "
							+ (url.equals(activity.indexUrl) ? 0 : 1)
							+ ", url.equals(startUrl) = "
							+ (url.equals(activity.startUrl) ? 0 : 1));
			if (url.equals(activity.startUrl)) {
				activity.b_3.stopLoading();
				activity.b_3.getSettings().setJavaScriptEnabled(false);
				activity.b_3.clearFocus();
				activity.b_3.clearHistory();
				activity.finish();
				return;
			}
		}
		// Reached on every page start that does not close the activity.
		activity.firstPageLoad = false;
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onTooManyRedirects(WebView view, Message cancelMsg,
			Message continueMsg) {
		super.onTooManyRedirects(view, cancelMsg, continueMsg);
		// Sends the continue message after the base handling, so loading goes on past the redirect
		// limit.
		continueMsg.sendToTarget();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		DebugLog.log("BrowserActivity", "shouldOverrideUrlLoading, url = "
				+ url);
		
        // Only the first intercepted link is recorded, and it becomes the page at which Back
        // closes the browser.
        if (activity.awaitingIndexUrl) {

            String formattedUrl;

            if(url== null || "".equals(url)){
                formattedUrl = url;
            }else{
                int idx = url.lastIndexOf("http://");
                if(idx > 0){
                    formattedUrl = url.substring(idx);
                }else{
                    formattedUrl = url;
                }
            }

            activity.indexUrl = formattedUrl;
            activity.awaitingIndexUrl = false;
        }

        DownloadTask task = (DownloadTask)TaskRegistry.getTasks().get(h.reportUrl);
        if (task != null) {
            String url2 = task.getUrl();
            Log.i("BrowserActivity", "shouldOverrideUrlLoading url = " + url + ", actionUrl = " + url2);
            // When the task's URL is a non-empty prefix of the link being opened, onCancelled is
            // called on h.currentInstance.
            if ((url2 != null) && !"".equals(url2) && url.startsWith(url2)) {
            	h.currentInstance.onCancelled();
            }
        }
        
		// Above SDK 7 the link loads inside b_3 with the current page as Referer. Otherwise an
		// ACTION_VIEW intent opens it elsewhere and this browser closes.
		if (Build.VERSION.SDK_INT > 7) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("Referer", view.getUrl());
			activity.b_3.loadUrl(url, map);
		} else {
			Intent intent = new Intent("android.intent.action.VIEW",	Uri.parse(url));
			activity.startActivity(intent);
			activity.finish();
		}
		// Always returns true, so the URL is not also loaded by default after the explicit
		// handling above.
		return true;
	}
}
