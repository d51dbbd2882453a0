package com.wiyun.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.common.Analytics;
import com.wiyun.common.crypto.Md5Util;
import com.wiyun.common.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpotAdTest {

	// a 1x1 GIF of two frames of 1.5 s each
	static final String FRAME = "21f90400960000002c0000000001000100000202440100";
	static final String GIF = "47494638396101000100800000000000ffffff" + FRAME + FRAME + "3b";
	static final String MAIN = "http://r.adservice.example/ad/main";
	static final String LOGO = "http://r.adservice.example/ad/logo";

	@Before
	public void setUp() throws Exception {
		Locale.setDefault(Locale.ENGLISH);
		ReflectionHelpers.setStaticField(Analytics.class, "appContext", null);
		// configured just now: no fetch
		RuntimeEnvironment.getApplication().getSharedPreferences("wiyun", 0).edit()
				.putString("wic_slg", String.valueOf(System.currentTimeMillis())).commit();
		Analytics.init(RuntimeEnvironment.getApplication());
		byte[] gif = new byte[GIF.length() / 2];
		for (int i = 0; i < gif.length; i++)
			gif[i] = (byte) Integer.parseInt(GIF.substring(i * 2, i * 2 + 2), 16);
		for (String name : new String[] { "spot_ad" + Md5Util.md5Hex(MAIN), Md5Util.md5Hex(LOGO) }) {
			FileOutputStream out = new FileOutputStream(new File(CommonUtil.getResourceDir(), name));
			out.write(gif);
			out.close();
		}
	}

	static Intent spot(int resType) {
		return new Intent(RuntimeEnvironment.getApplication(), SpotAd.class).putExtra("resType", resType)
				.putExtra("mainResURL", MAIN).putExtra("logoURL", LOGO)
				.putExtra("clickURL", "http://r.adservice.example/page").putExtra("clickMime", "text/html");
	}

	@Test
	public void gifAdCountsDownItsLengthAndItsClickOpensTheAd() throws Exception {
		SpotAd ad = Robolectric.buildActivity(SpotAd.class, spot(9)).create().get();
		assertEquals(3000, ad.gifView.getDecoder().getDuration());
		assertNotNull(ad.logoView);
		assertEquals(3, ad.countdownSeconds);
		for (int i = 0; ad.countdownView.getText().length() == 0; i++) {
			assertTrue(i < 200);
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// each tick shows the seconds left, then counts one down
		assertEquals((ad.countdownSeconds + 1) + " s", ad.countdownView.getText().toString());

		ad.gifView.performClick();
		Intent click = shadowOf(ad).getNextStartedActivity();
		assertEquals("http://r.adservice.example/page", click.getDataString());
		assertEquals("text/html", click.getType());
		assertTrue(ad.isFinishing());
		assertNull(ad.countdownTimer);
	}

	@Test
	public void gifAdClosesOnATapBesideItAndAtTheEndOfItsCountdown() throws Exception {
		SpotAd ad = Robolectric.buildActivity(SpotAd.class, spot(9)).create().get();
		long now = SystemClock.uptimeMillis();
		ad.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(ad.isFinishing());
		assertNull(ad.countdownTimer);

		ad = Robolectric.buildActivity(SpotAd.class, spot(9)).create().get();
		ad.countdownSeconds = 0;
		for (int i = 0; i < 80 && !ad.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ad.finished);
	}

	@Test
	public void videoAdPlaysOnItsSurfaceATapOpensItAndBackStopsIt() throws Exception {
		String path = new File(CommonUtil.getResourceDir(), "spot_ad" + Md5Util.md5Hex(MAIN)).getPath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
		SpotAd ad = Robolectric.buildActivity(SpotAd.class, spot(8)).create().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(ad.videoView).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		assertTrue(ad.mediaPlayer.isPlaying());
		assertEquals(5, ad.countdownSeconds);

		long now = SystemClock.uptimeMillis();
		ad.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("http://r.adservice.example/page", shadowOf(ad).getNextStartedActivity().getDataString());
		assertTrue(ad.isFinishing());

		// back stops the video and closes the ad
		ad = Robolectric.buildActivity(SpotAd.class, spot(8)).setup().get();
		holder = shadowOf(ad.videoView).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.rootLayout.requestFocus());
		assertTrue(ad.rootLayout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ad.mediaPlayer).getState());
		assertTrue(ad.isFinishing());
	}
}
