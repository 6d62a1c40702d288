/*
 * Holds the cover, title and subtitle views of one album row, together with the adapter that
 * created it.
 */
package cn.dradaria.music;

import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

class AlbumItemHolder {
	RoundImageView coverView;
	TextView titleView;
	TextView subtitleView;
	final ArtistListAdapter2 owner;

	AlbumItemHolder(ArtistListAdapter2 owner) {
		this.owner = owner;
	}
}
