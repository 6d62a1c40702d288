/*
 * Holds one row's title, artist and checkbox views, together with the MusicListAdapter passed as
 * its owner.
 */
package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.TextView;

public class DownloadSongHolder {
    final MusicListAdapter owner;
    TextView titleView;
    TextView artistView;
    CheckBox checkBox;

    public DownloadSongHolder(final MusicListAdapter owner) {
        this.owner = owner;
    }
}
