package com.brasanix.lib.android.ui.activity.image.cover;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.brasanix.android.model.Forum;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.ui.activity.image.AnimatedImageView;

/**
 * Shows a magic's effect image (its base url plus its preview image) in the chat room's magic
 * panel for a while; the panel then starts the Startable given with it.
 */
public final class CoverLoader {

	/**
	 * How long one effect stays on the panel, in milliseconds.
	 */
	private static final long showTime = 2000L;

	private final Activity activity;

	private final AnimatedImageView view;

	private final View panel;

	private final boolean firstLoad;

	private final Handler handler;

	public CoverLoader(Activity activity, AnimatedImageView view, View panel, boolean firstLoad,
			Handler handler) {
		this.activity = activity;
		this.view = view;
		this.panel = panel;
		this.firstLoad = firstLoad;
		this.handler = handler;
	}

	public final void loadCover(Forum magic, com.brasanix.lib.android.ui.callback.Startable onFinish) {
		view.setStartable(onFinish);
		if (magic == null) {
			return;
		}
		handler.post(new ShowPanelTask(this));
		ImageLoader.displayImage(view, magic.getIconUrl() + magic.getUrl(), activity, handler);
		handler.postDelayed(new FinishTask(this), showTime);
	}

	static final class ShowPanelTask implements Runnable {
		final CoverLoader loader;

		ShowPanelTask(CoverLoader loader) {
			this.loader = loader;
		}

		public final void run() {
			// The first load also opens the panel around the view; reloads find it open.
			if (loader.firstLoad && loader.panel != null) {
				loader.panel.setVisibility(View.VISIBLE);
			}
			loader.view.setVisibility(View.VISIBLE);
		}
	}

	static final class FinishTask implements Runnable {
		final CoverLoader loader;

		FinishTask(CoverLoader loader) {
			this.loader = loader;
		}

		public final void run() {
			loader.view.finish();
		}
	}
}
