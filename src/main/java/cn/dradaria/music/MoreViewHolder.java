/*
 * Holds the title, artist and album image views of one row for the more activity.
 */
package cn.dradaria.music;

import android.widget.ImageView;
import android.widget.TextView;

class MoreViewHolder {
    final MoreActivity activity;
    TextView titleView;

    TextView artistView;
    ImageView albumImage;

    MoreViewHolder(MoreActivity activity) {
        this.activity = activity;
    }

}
