package com.brasanix.android.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's shared run-time state: the open screens, the login session and the heart-beat
 * state.
 */
public final class ActivityRegistry {

	/** The session token the server hands out at login, sent back as "random". */
	public static String random = "";
	public static String sessionId = "";
	public static boolean sessionActive = false;

	public static boolean loggedIn = false;
	public static final int defaultState = 0;
	public static final int readyState = 0;
	public static int state = defaultState;
	public static int currentState = defaultState;
	public static boolean autoLoginEnabled = false;

	public static final int statusLoggedIn = 1;
	public static int userStatus = 0;

	/** The result codes of a reply: the default, and those asking for auto login or a new login. */
	public static final int defaultRs = 1;
	public static final int autoLoginCode = 2;
	public static final int reloginRequiredCode = 3;
	public static final int loginModeOff = 0;
	public static final int loginModeOn = 1;
	public static int loginMode = loginModeOn;

	public static final int stateStopped = 0;
	public static final int stateActive = 1;
	public static final int statePaused = 2;
	public static int heartBeatState = stateActive;
	public static boolean chatting = false;
	public static String noticeText = "";
	public static boolean noticeShown = false;

	public static boolean resumed = false;
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static List<Activity> getActivities() {
		return activities;
	}

	public static void register(Activity activity) {
		activities.add(activity);
	}

	public static void unregister(Activity activity) {
		activities.remove(activity);
	}
}
