/*
 * Ties the volume indicator to a visibility callback. On show, it refreshes the volume and cancels
 * any queued refreshTask. On hide, it queues refreshTask one second later, but only while the
 * indicator is visible.
 */
package cn.dradaria.music;

import android.view.View;

import cn.dradaria.music.cache.VisibilityListener;

class PlaybackRefreshHandler implements VisibilityListener {
	final MusicCurrentAlbumFragment fragment;

	PlaybackRefreshHandler(MusicCurrentAlbumFragment fragment) {
		this.fragment = fragment;
	}

	public void onShow() {
		fragment.updateVolume();
		fragment.mHandler.removeCallbacks(fragment.refreshTask);
	}

	public void onHide() {
		if (fragment.volumeIndicator.getVisibility() == View.VISIBLE)
			fragment.mHandler.postDelayed(fragment.refreshTask, 1000L);
	}
}
