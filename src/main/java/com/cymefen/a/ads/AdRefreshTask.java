/*
 * Timer job scheduled by AdBannerManager.startRefresh. Until started is set, each tick that has a
 * network connection fetches the configuration line for this package, hands each entry to the UI
 * thread, and then sets started. After that, each tick rotates the banner through showNextAd.
 */
package com.cymefen.a.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

final class AdRefreshTask extends TimerTask {
	final AdBannerManager owner;

	AdRefreshTask(AdBannerManager paramAdBannerManager) {
		owner = paramAdBannerManager;
	}

	@Override
	public final void run() {
		if (owner.started) {
			// The first rotating tick seeds lastShowTime so the time check in showNextAd has a
			// starting point.
			if (owner.lastShowTime == 0L)
				owner.lastShowTime = System.currentTimeMillis();
			owner.showNextAd();
		} else {
			// Without a connection nothing is tried and started stays false, so the next tick
			// tries again.
			if ((owner.started) || (!owner.isNetworkConnected())) {
				return;
			}
			// fallback configuration used when the server gives no answer
			String adParamLine = "HOUSEAD:0:20;VPON:1:YOUR_VPON_APP_ID;HDT:2:YOUR_HDT_APP_ID;MOBWIN:3;IZP:5:YOUR_IZP_APP_ID";
			List<NameValuePair> reques = new ArrayList<NameValuePair>();
			// The request carries a single form field, pkg, holding the application's package
			// name.
			reques.add(new BasicNameValuePair("pkg", owner.activity
					.getPackageName()));
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(
					"http://ad.vendor.example:7500/ad/getadinit_new.php");
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(reques, "utf-8"));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				// Any status other than 200, or any exception, keeps the built-in line.
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					adParamLine = EntityUtils.toString(httpResponse.getEntity(),
							"utf-8");
					Log.e("adParamLine", "length=" + adParamLine.length());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// entries are "NAME:index[:params...]" separated by ';'
			String[] adParams = adParamLine.split(";");
			for (int i = 0; i < adParams.length; i++) {
				try {
					// An entry without a numeric second field throws here and is skipped on its
					// own; "MOBWIN:3" parses and is passed on, but the dispatcher ignores that
					// name.
					final String[] aParamGroup = adParams[i].split(":");
					final String aName = aParamGroup[0];
					final int aId = Integer.parseInt(aParamGroup[1]);
					AdNetworkDispatcher dispatcher = new AdNetworkDispatcher(
							owner, aName, aId, aParamGroup);
					owner.activity.runOnUiThread(dispatcher);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Set even if every entry failed, so the configuration is fetched at most once per
			// manager.
			owner.started = true;
		}
	}
}
