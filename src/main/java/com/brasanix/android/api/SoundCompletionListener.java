/*
 * Frees a one-shot MediaPlayer once playback ends. SoundPlayerImpl attaches one of these to each
 * player it creates, so every player releases itself.
 */
package com.brasanix.android.api;

import android.media.MediaPlayer;

final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

	private final MediaPlayer mediaPlayer;
	
	final SoundPlayerImpl owner;
	
	SoundCompletionListener(SoundPlayerImpl owner, MediaPlayer mediaPlayer) {
		this.owner = owner;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaplayer) {
		mediaPlayer.release();
	}
}
