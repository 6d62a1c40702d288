package cn.dradaria.music;

import android.widget.LinearLayout;

import cn.dradaria.music.view.TopListItemView;

/**
 * Holds the two chart halves of one TopListAdapter child row.
 */
class TopListHolder {
    LinearLayout content1;
    LinearLayout content2;
    TopListItemView item1;
    TopListItemView item2;
    final TopListAdapter owner;

    TopListHolder(TopListAdapter owner) {
        this.owner = owner;
    }
}
