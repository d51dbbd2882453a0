/*
 * Plays a sound resource once on a new MediaPlayer, which releases itself on completion or on
 * error.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.brasanix.android.api2.SoundPlayer;

public final class SoundPlayerImpl implements SoundPlayer {
	
	public SoundPlayerImpl() {
	}

	@Override
	public final void playSound(Context context, int soundId) {
		MediaPlayer mp = MediaPlayer.create(context, soundId);
		mp.setAudioStreamType(3);
		AudioManager am = (AudioManager) context.getSystemService("audio");
		// Scales the music stream's maximum by the stream 2 level: with a music maximum of 15 and
		// stream 2 at 4 of 7, integer math gives 15 * 4 / 7 = 8 for both channels.
		int volume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				* am.getStreamVolume(2) / am.getStreamMaxVolume(2);
		mp.setVolume(volume, volume);
		mp.setOnCompletionListener(new SoundCompletionListener(this, mp));
		mp.setOnErrorListener(new SoundErrorListener(this, mp));
		mp.start();
	}
}
