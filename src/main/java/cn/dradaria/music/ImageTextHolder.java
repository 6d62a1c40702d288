/*
 * Holds one row's title view and its left and right image views, plus the TopicListAdapter passed
 * as its owner.
 */
package cn.dradaria.music;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
    TextView titleView;
    ImageView leftImage;
    ImageView rightImage;
    final TopicListAdapter owner;

    ImageTextHolder(final TopicListAdapter owner) {
        this.owner = owner;
    }
}
