package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for DownloadSongsAdapter rows; the adapter fills the fields.
 */
public class ArtistItemHolder2 {

    TextView nameView;
    TextView countView;
    RelativeLayout layout;
    CheckBox checkBox;
    final DownloadSongsAdapter owner;

    public ArtistItemHolder2(DownloadSongsAdapter downloadsongsadapter)
    {
        owner = downloadsongsadapter;
    }
}
