/*
 * Caches the views of one grid category item, plus the owning activity, so each view is looked up
 * only once.
 */
package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

class GridCategoryViewHolder {
    final GridCategoryActivity activity;
    TextView mText1;
    TextView mText2;
    RoundImageView coverImage;
    TextView subtitleText;
    LinearLayout contentLayout;
    CheckBox checkBox;
    RelativeLayout rootLayout;

    GridCategoryViewHolder(GridCategoryActivity gridcategoryactivity) {
        activity = gridcategoryactivity;
    }
}
