package com.wiyun.ad;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.wiyun.common.crypto.Md5Util;
import com.wiyun.common.util.CommonUtil;

import java.io.File;

/**
 * Plays the ad's video from the resource dir on the surface once it exists, with the countdown of
 * its length.
 */
final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final SpotAd spotAd;
	final AdCreative creative;
	final Context context;
	final Activity activity;

	VideoSurfaceCallback(SpotAd spotAd, AdCreative creative, Context context, Activity activity) {
		this.spotAd = spotAd;
		this.creative = creative;
		this.context = context;
		this.activity = activity;
	}

	public final void surfaceCreated(SurfaceHolder holder) {
		try {
			MediaPlayer player = new MediaPlayer();
			spotAd.mediaPlayer = player;
			player.setDataSource(new File(CommonUtil.getResourceDir(), "spot_ad" + Md5Util.md5Hex(creative.mainResUrl)).getPath());
			player.setDisplay(holder);
			player.prepare();
			player.start();
			spotAd.showCountdown(true, player.getDuration() / 1000, context);
		} catch (Exception e) {
			spotAd.clearViews();
		}
	}

	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public final void surfaceDestroyed(SurfaceHolder holder) {
		spotAd.showCountdown(false, 0, activity);
		if (spotAd.mediaPlayer != null) {
			spotAd.mediaPlayer.release();
			spotAd.mediaPlayer = null;
		}
	}
}
