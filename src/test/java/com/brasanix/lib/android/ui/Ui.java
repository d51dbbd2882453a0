package com.brasanix.lib.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import standin.Server;

/** Test support for the library's screens: start one by its intent, wait for its threads, read it. */
public final class Ui {

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until the condition holds (the screens load on their own threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for the running threads of the given class to end, without running the main looper. */
	public static void join(Class<? extends Thread> type) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) {
				thread.join(20000);
			}
		}
	}

	/** All the text that a view and its children show, joined by "|". */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	/** The text of every row that a list adapter builds. */
	public static String rows(ListAdapter adapter, ViewGroup parent) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			collect(adapter.getView(i, null, parent), out);
		}
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Waits until the server has received a request for the action, and returns it. */
	public static Server.Request request(String action, int from) throws Exception {
		return requestTo("/" + action + ".do", from);
	}

	/** Waits until the server has received a request whose path ends so, and returns the last one. */
	public static Server.Request requestTo(final String pathEnd, final int from) throws Exception {
		final Server.Request[] found = new Server.Request[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Server.Request[] all = Server.start().received.toArray(new Server.Request[0]);
				for (int i = from; i < all.length; i++) {
					if (all[i].path.endsWith(pathEnd)) {
						found[0] = all[i];
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}
}
