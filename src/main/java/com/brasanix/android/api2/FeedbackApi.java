/*
 * Sends a user's feedback text and returns a result string.
 */
package com.brasanix.android.api2;

public abstract interface FeedbackApi {
	public abstract String sendFeedback(int userId, String feedback);
}
