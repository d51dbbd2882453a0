/*
 * Picks an in and out animation pair for an h instance from an AnimationType and installs them
 * with setInAnimation and setOutAnimation. It then restarts whatever animation that instance
 * reports as current. Both animations of a pair report to the one listener given to the
 * constructor, so it hears every start and end. Any type not handled here, including null, clears
 * both animations.
 */
package com.huawei.juad.android;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.huawei.juad.android.animation.AnimationType;
import com.huawei.juad.android.animation.RotateXAnimation;
import com.huawei.juad.android.animation.RotateYAnimation;

final class PageAnimator {

	/**
	 * Shared by every animation built here; a null listener means none of them reports progress.
	 */
	private Animation.AnimationListener listener = null;
	private h view = null;

	public PageAnimator(h view,
			Animation.AnimationListener actionListener) {
		this.view = view;
		listener = actionListener;
	}

	public final void applyAnimation(AnimationType type) {
		if (type == AnimationType.ANIMATION_ALPHA) {
			// Opacity rises from 0 to 0.5 over 1000 ms for the in animation, and from 0.5 to 1
			// over 500 ms for the out one.
			AlphaAnimation am = new AlphaAnimation(0f, 0.5f);
			AlphaAnimation am21 = new AlphaAnimation(0.5f, 1f);

			am.setDuration(1000);
			// fillAfter is false on every animation here, so each transformation is dropped once
			// that animation ends.
			am.setFillAfter(false);
			am.setAnimationListener(listener);
			am.setInterpolator(new DecelerateInterpolator());

			am21.setDuration(500);
			am21.setFillAfter(false);
			am21.setAnimationListener(listener);
			am21.setInterpolator(new DecelerateInterpolator());

			view.setInAnimation(am);
			view.setOutAnimation(am21);
		} else if (type == AnimationType.ROTATE_HORIZONTAL_AXIS) {
			// Rotation pivots at the centre measured at this moment; for example, 480 by 800 gives
			// (240, 400). The in half turns from 0 to 90 degrees while speeding up, and the out
			// half from 270 to 360 while slowing, which skips the 90 to 270 stretch.
			RotateXAnimation am = new RotateXAnimation(0f, 90f, view.getWidth()/2f,view.getHeight()/2f);
			RotateXAnimation am21 = new RotateXAnimation(270f, 360f, view.getWidth()/2f,view.getHeight()/2f);

			am.setDuration(500);
			am.setFillAfter(false);
			am.setAnimationListener(listener);
			am.setInterpolator(new AccelerateInterpolator());

			am21.setDuration(500);
			am21.setFillAfter(false);
			am21.setAnimationListener(listener);
			am21.setInterpolator(new DecelerateInterpolator());

			view.setInAnimation(am);
			view.setOutAnimation(am21);
		} else if (type == AnimationType.ROTATE_VERTICAL_AXIS) {
			// Same quarter-turn split and centre pivot as the previous case, built with
			// RotateYAnimation instead.
			RotateYAnimation am = new RotateYAnimation(0f, 90f, view.getWidth()/2f,view.getHeight()/2f);
			RotateYAnimation am21 = new RotateYAnimation(270f, 360f, view.getWidth()/2f,view.getHeight()/2f);

			am.setDuration(500);
			am.setFillAfter(false);
			am.setAnimationListener(listener);
			am.setInterpolator(new AccelerateInterpolator());

			am21.setDuration(500);
			am21.setFillAfter(false);
			am21.setAnimationListener(listener);
			am21.setInterpolator(new DecelerateInterpolator());

			view.setInAnimation(am);
			view.setOutAnimation(am21);
		} else if (type == AnimationType.TRANSLATE_LEFT) {
			// Horizontal offsets are fractions of the view's own width. The in animation moves
			// from -1 to -0.5 and the out from -0.5 to 0, while the vertical offset stays 0.
			TranslateAnimation am = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
					-0.5f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			TranslateAnimation am21 = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -0.5f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);

			am.setDuration(500);
			am.setFillAfter(false);
			am.setAnimationListener(listener);
			am.setInterpolator(new AccelerateInterpolator());

			am21.setDuration(500);
			am21.setFillAfter(false);
			am21.setAnimationListener(listener);
			am21.setInterpolator(new DecelerateInterpolator());

			view.setInAnimation(am);
			view.setOutAnimation(am21);
		} else if (type == AnimationType.TRANSLATE_RIGHT) {
			// Mirror of TRANSLATE_LEFT: in moves from 1 to 0.5 widths, out from 0.5 to 0.
			TranslateAnimation am = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			TranslateAnimation am21 = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);

			am.setDuration(500);
			am.setFillAfter(false);
			am.setAnimationListener(listener);
			am.setInterpolator(new AccelerateInterpolator());

			am21.setDuration(500);
			am21.setFillAfter(false);
			am21.setAnimationListener(listener);
			am21.setInterpolator(new DecelerateInterpolator());

			view.setInAnimation(am);
			view.setOutAnimation(am21);
		} else {
			view.setInAnimation((Animation) null);
			view.setOutAnimation((Animation) null);
		}

		// Restarts only if getCurrentAnimation returns one, so nothing runs when none is set.
		if (view.getCurrentAnimation() != null) {
			view.startAnimation(view.getCurrentAnimation());
		}
	}
}
