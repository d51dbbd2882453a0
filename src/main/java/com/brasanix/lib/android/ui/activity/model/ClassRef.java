package com.brasanix.lib.android.ui.activity.model;

import java.io.Serializable;

/**
 * Carries the activity class that the registration guide opens when it finishes, as the
 * serializable intent extra "goToActicityClass".
 */
public final class ClassRef implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class activityClass;

	public ClassRef(Class activityClass) {
		this.activityClass = activityClass;
	}

	public final Class getActivityClass() {
		return activityClass;
	}
}
