/*
 * Holds the icon, title, artist, duration, progress and download views of one row, tied to the
 * DownloadingAdapter passed at construction.
 */
package cn.dradaria.music;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.music.download.DownloadRelativeLayout;

class ViewHolder {
    ImageView downloadIcon;
    DownloadRelativeLayout downloadLayout;
    TextView title;
    TextView artist;
    TextView duration;
    ImageView icon;
    ProgressBar progressBar;
    final DownloadingAdapter owner;

    ViewHolder(DownloadingAdapter adapter) {
        owner = adapter;
    }
}
