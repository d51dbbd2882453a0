/*
 * Releases the one-shot MediaPlayer when playback fails. Returning false reports the error as
 * unhandled, so the platform then calls the completion listener.
 */
package com.brasanix.android.api;

import android.media.MediaPlayer;

final class SoundErrorListener implements MediaPlayer.OnErrorListener {

	private final MediaPlayer mediaPlayer;
	
	final SoundPlayerImpl owner;
	
	SoundErrorListener(SoundPlayerImpl owner, MediaPlayer mediaPlayer) {
		this.owner = owner;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
		mediaPlayer.release();
		return false;
	}
}
