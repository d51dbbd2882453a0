package com.brasanix.android;

import android.app.Application;

import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;

import org.robolectric.RuntimeEnvironment;

import standin.MCLibSite;
import standin.Server;

/** Test support: a fresh library state against the stand-in server, and new users on it. */
public final class MCLib {

	/**
	 * Starts the stand-in with no users or posts, and drops the caches' singletons, which hold the
	 * last test's context.
	 */
	public static Application reset() {
		Server.start();
		MCLibSite.site.reset();
		String[] caches = { "CommunicationQueueStore", "HallBoardDb", "RecentChatCache", "DownloadAppDb",
				"StatusDatabase", "UserShareStore", "PrivateMsgCache", "QuickMessageCache", "MagicActionStore",
				"lib.android.cache.ImageCache" };
		try {
			for (String cache : caches) {
				java.lang.reflect.Field field = Class.forName("com.brasanix." + (cache.startsWith("lib.") ? cache
						: "android.cache." + cache)).getDeclaredField("instance");
				field.setAccessible(true);
				field.set(null, null);
			}
			java.lang.reflect.Field field = UserServiceImpl.class.getDeclaredField("cachedUser");
			field.setAccessible(true);
			field.set(null, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ActivityRegistry.heartBeatState = ActivityRegistry.stateActive;
		ActivityRegistry.chatting = false;
		return RuntimeEnvironment.getApplication();
	}

	/** Registers a new user through the library, who becomes the current user. */
	public static UserProfile register(Application app) {
		return new UserServiceImpl(app).registerUser();
	}

	/** Registers a new user straight on the stand-in, leaving the current user as it is. */
	public static int otherUser() {
		return MCLibSite.site.addUser("other" + System.nanoTime() % 100000);
	}

	/** Runs the main looper's due work. */
	public static void idle() {
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
