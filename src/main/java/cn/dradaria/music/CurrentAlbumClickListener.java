/*
 * When a view is clicked, switches the hosting playback activity to tab 1.
 */
package cn.dradaria.music;

import android.view.View;

class CurrentAlbumClickListener implements View.OnClickListener {
	final MusicCurrentAlbumFragment fragment;

	CurrentAlbumClickListener(MusicCurrentAlbumFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		// getActivity returns null when the fragment has no activity. The cast assumes the host is
		// MediaPlaybackActivityJoygorNew.
		if (fragment.getActivity() != null) {
			((MediaPlaybackActivityJoygorNew) fragment.getActivity())
					.setFragmentTab(1);
		}
	}
}
