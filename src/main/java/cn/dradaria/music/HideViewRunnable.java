/*
 * When run, removes the fragment's volume indicator from the layout by setting it to GONE.
 */
package cn.dradaria.music;

import android.view.View;

class HideViewRunnable implements Runnable {
	final MusicCurrentAlbumFragment fragment;

	HideViewRunnable(MusicCurrentAlbumFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.volumeIndicator.setVisibility(View.GONE);
	}
}
