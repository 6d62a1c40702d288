/*
 * Routes playback broadcasts to the current-album fragment. A metadata change refreshes it from
 * the intent, and an album change reloads the art. Play-state and screen events resume or pause
 * its surface view. pendingUpdate keeps the last reported playing state, so a screen-on event
 * resumes the view only if music was playing.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.music.util.MusicLog;

class CurrentAlbumReceiver extends BroadcastReceiver {
	final MusicCurrentAlbumFragment fragment;

	CurrentAlbumReceiver(MusicCurrentAlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		MusicLog.v("MusicCurrentAlbumFragment", "action:" + action);
		if (action.equals("cn.dradaria.music.metachanged")) {
			fragment.updateFromIntent(intent);
		} else if (action.equals("com.bean.music.CurrentAlbumChange")) {
			MusicLog.v("MusicCurrentAlbumFragment",
					"MusicCurrentAlbumFragment action:com.bean.music.CurrentAlbumChange");
			fragment.updateAlbumArt();
		} else if (action.equals("cn.dradaria.music.playstatechanged")) {
			if (fragment.surfaceView != null) {
				// Stores whether playback is running, so a later ACTION_SCREEN_ON knows whether to
				// resume.
				fragment.pendingUpdate = intent.getBooleanExtra(
						"playing", false);
				if (fragment.pendingUpdate) {
					fragment.surfaceView.resume();
				} else {
					fragment.surfaceView.pause();
				}

			}

		} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
			if (fragment.pendingUpdate) {
				fragment.surfaceView.resume();
			}
		} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
			// Screen-off pauses the view whatever the playing state is.
			fragment.surfaceView.pause();
		}
	}

}
