/*
 * Holds the title, subtitle and round cover views of one artist album row, plus its owning
 * adapter.
 */
package cn.dradaria.music;

import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

class ArtistAlbumItemHolder {
    final ArtistAlbumAdapter adapter;

    ArtistAlbumItemHolder(ArtistAlbumAdapter adapter) {

        this.adapter = adapter;
    }

    TextView titleText;
    TextView subtitleText;

    RoundImageView coverImage;

}
