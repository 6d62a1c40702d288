/*
 * Opens ScanMusicActivity when the attached view is clicked, using GridCategoryActivity as the
 * launching context.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class ScanMusicClickListener implements View.OnClickListener {

    final GridCategoryActivity activity;

    ScanMusicClickListener(GridCategoryActivity gridcategoryactivity) {
        super();
        activity = gridcategoryactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ScanMusicActivity.class);
        activity.startActivity(intent);
    }
}
