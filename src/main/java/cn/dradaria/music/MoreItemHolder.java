/*
 * Holds the text view of one MoreActivity row and that activity.
 */
package cn.dradaria.music;

import android.widget.TextView;

class MoreItemHolder {

    MoreItemHolder(MoreActivity activity) {
        this.activity = activity;
    }

    final MoreActivity activity;



    TextView text;


}
