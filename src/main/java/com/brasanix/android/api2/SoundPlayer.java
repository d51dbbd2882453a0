/*
 * Plays a sound, identified by an int id, using a Context.
 */
package com.brasanix.android.api2;

import android.content.Context;

public interface SoundPlayer {

	public void playSound(Context context, int id);

}
