/*
 * Lists the animation modes a caller can choose, including off and a random pick.
 */
package com.huawei.juad.android.animation;

public enum AnimationType {

	ANIMATION_OFF,
	ROTATE_HORIZONTAL_AXIS,
	ANIMATION_ALPHA,
	ROTATE_VERTICAL_AXIS,
	TRANSLATE_LEFT,
	TRANSLATE_RIGHT,
	
	RANDOM
}
