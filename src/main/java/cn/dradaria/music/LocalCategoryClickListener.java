/*
 * Maps the id of the clicked tile to the screen it opens, adds the extras that screen reads, and
 * starts it from the fragment. A view with any other id starts nothing.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

/**
 * Opens the screen of a local page tile: songs, albums, artists, folders, playlists or favourites.
 */
class LocalCategoryClickListener implements View.OnClickListener {
	final LocalCategoryFragment fragment;

	LocalCategoryClickListener(LocalCategoryFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		// Album and artist tiles open the same grid screen, told apart by albumMode. The
		// favourites tile reuses the track list with favorite set and its own title.
		switch (v.getId()) {
		case R.id.local_music_layout:
			intent.setClass(fragment.getActivity(), TrackBrowserActivity.class);
			break;
		case R.id.local_album_layout:
			intent.setClass(fragment.getActivity(), GridCategoryActivity.class);
			intent.putExtra("albumMode", true);
			break;
		case R.id.local_artist_layout:
			intent.setClass(fragment.getActivity(), GridCategoryActivity.class);
			intent.putExtra("albumMode", false);
			break;
		case R.id.local_folder_layout:
			intent.setClass(fragment.getActivity(), FolderBrowserActivity.class);
			break;
		case R.id.local_playlist_layout:
			intent.setClass(fragment.getActivity(), PlaylistBrowserActivity.class);
			break;
		case R.id.local_favorite_layout:
			intent.setClass(fragment.getActivity(), TrackBrowserActivity.class);
			intent.putExtra("favorite", true);
			intent.putExtra("title", fragment.getString(R.string.local_favorite));
			break;
		// Returning here keeps an Intent with no target class from reaching startActivity.
		default:
			return;
		}
		fragment.startActivity(intent);
	}
}
