package com.brasanix.lib.android.cache;

import java.util.regex.Pattern;

/**
 * Checks the nickname, email and password that the registration and settings screens send; the
 * callers check the lengths themselves.
 */
public final class InputValidator {

	private static final Pattern name = Pattern.compile("[A-Za-z0-9_\\u4e00-\\u9fa5]+");

	private static final Pattern email = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

	private static final Pattern password = Pattern.compile("[A-Za-z0-9]{6,12}");

	public static boolean isValidName(String s) {
		return s != null && name.matcher(s).matches();
	}

	public static boolean isValidEmail(String s) {
		return s != null && email.matcher(s).matches();
	}

	public static boolean isValidPassword(String s) {
		return s != null && password.matcher(s).matches();
	}
}
