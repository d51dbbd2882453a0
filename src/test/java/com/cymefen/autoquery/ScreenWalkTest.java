package com.cymefen.autoquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.lib.android.ui.Ui;
import com.brasanix.share.android.activity.MCShareAppActivity;
import com.brasanix.share.android.activity.MCShareBindSitesActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.AppSite;
import standin.Server;

/**
 * From the first screen by touch, on a 360 x 740 dp phone drawn for real: each control and text of
 * this app on the way is seen whole on the screen, and a touch at a control's middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
	private AutoQuery aq;

	@After
	public void stopBanner() throws Exception {
		AutoQueryTest.stopBanner(ReflectionHelpers.getField(aq, "startupManager"));
	}

	@Test
	public void feedbackShareAndExitAreReachedByTouch() throws Exception {
		Server.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = AppSite.LATEST_VERSION;
		aq = Robolectric.buildActivity(AutoQuery.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		seenWhole(aq.getWindow().getDecorView());

		touch(aq.findViewById(R.id.btn_feedback));
		Dialog feedback = ShadowDialog.getLatestDialog();
		seenWhole(feedback.getWindow().getDecorView());
		touch(feedback.findViewById(R.id.mc_forum_input_cancel));
		assertFalse(feedback.isShowing());

		touch(aq.findViewById(R.id.btn_share));
		MCShareAppActivity share = Robolectric.buildActivity(MCShareAppActivity.class, shadowOf(aq).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) share.findViewById(R.id.mcShareSitesGridView);
		Ui.waitFor(() -> grid.getChildCount() > 0);
		seenWhole(share.getWindow().getDecorView());
		touch(grid.getChildAt(0)); // bind more
		MCShareBindSitesActivity sites = Robolectric.buildActivity(MCShareBindSitesActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
		ListView list = (ListView) sites.findViewById(R.id.mcShareSiteListView);
		Ui.waitFor(() -> list.getChildCount() > 0);
		seenWhole(sites.getWindow().getDecorView());
		touch(list.getChildAt(0).findViewById(R.id.mcShareBindUnbindBtn));
		Dialog page = ShadowDialog.getLatestDialog();
		seenWhole(page.getWindow().getDecorView());
		// Robolectric gives a WebView no frame of its own, so its measured room stands for its size
		assertTrue(page.findViewById(R.id.mcShareWebView).getMeasuredHeight() > 400);

		touch(aq.findViewById(R.id.btn_reset_input));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("游戏推荐：XY四川麻将", shadowOf(exit).getTitle().toString());
		seenWhole(exit.getWindow().getDecorView());
	}

	/** A touch down and up at the middle of the view, sent to its window as a finger would. */
	private static void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		View window = view.getRootView();
		window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the click, and the next frame's layout
	}

	/** Every shown control and text of this app under the root has a size and lies on its window. */
	private static void seenWhole(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		boolean ours = view.getId() > 0 && !"android".equals(view.getResources().getResourcePackageName(view.getId()));
		if (ours && (view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0)) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			View window = view.getRootView();
			String name = view.getResources().getResourceEntryName(view.getId());
			assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
			assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
					&& at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				seenWhole(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
