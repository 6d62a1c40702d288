/*
 * Holds references to the name, title, layout and checkbox views of one row, for use by a
 * DownloadSongsAdapter.
 */
package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DownloadSongItemHolder {

    TextView nameView;
    TextView titleView;
    RelativeLayout layout;
    CheckBox checkBox;
    final DownloadSongsAdapter owner;

    public DownloadSongItemHolder(DownloadSongsAdapter downloadsongsadapter)
    {
        owner = downloadsongsadapter;
    }
}
