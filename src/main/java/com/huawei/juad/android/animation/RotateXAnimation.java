/*
 * Rotates a view about its horizontal axis as an Android view animation, sweeping from a start
 * angle to an end angle. initialize must run before the first frame, because it creates the Camera
 * that applyTransformation uses. Each frame turns the camera by the interpolated angle, copies its
 * matrix into the frame's transformation, and then shifts that matrix so the turn pivots on the
 * given center point.
 */
package com.huawei.juad.android.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * X축 기준 회전 효과.
 */
public final class RotateXAnimation extends Animation {
	private final float fromDegrees;

	private final float centerX;

	private final float centerY;

	private final boolean reverse;

	private final float toDegrees;

	private Camera camera;

	private final float depth;

	public RotateXAnimation(final float paramFloat1, final float paramFloat2,
			final float paramFloat3, final float paramFloat4)
	{
		fromDegrees = paramFloat1;
		toDegrees = paramFloat2;
		centerX = paramFloat3;
		centerY = paramFloat4;
		// Depth is always zero, so the z translation below is zero whichever branch reverse picks.
		depth = 0.0F;
		reverse = true;
	}

	protected final void applyTransformation(final float paramFloat,
			final Transformation paramTransformation) {
		float f1 = fromDegrees;
		// Linear sweep by interpolated time: from 0 to 90 degrees at time 0.5 gives 45 degrees.
		float f2 = f1 + paramFloat * (toDegrees - f1);
		float f3 = centerX;
		float f4 = centerY;
		Camera localCamera = camera;
		Matrix localMatrix = paramTransformation.getMatrix();
        // Save and restore keep this frame's translation and rotation from building up in the
        // shared camera across frames.
        localCamera.save();
        if (reverse)
        	localCamera.translate(0.0F, 0.0F, depth * paramFloat);
        else
        	localCamera.translate(0.0F, 0.0F, depth * (1.0F - paramFloat));
        localCamera.rotateX(f2);
        localCamera.getMatrix(localMatrix);
        localCamera.restore();
        // Moving the center to the origin before the rotation and back after it makes the view
        // turn about (centerX, centerY) rather than its top-left corner.
        localMatrix.preTranslate(-f3, -f4);
        localMatrix.postTranslate(f3, f4);
	}

	public final void initialize(final int paramInt1, final int paramInt2,
			final int paramInt3, final int paramInt4) {
		super.initialize(paramInt1, paramInt2, paramInt3, paramInt4);
		camera = new Camera();
	}
}
