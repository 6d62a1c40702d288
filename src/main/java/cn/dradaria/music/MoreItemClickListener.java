/*
 * Passes the tapped row's position to MoreActivity.openItem, which picks the screen through
 * itemTypes.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.AdapterView;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
    final MoreActivity activity;

    MoreItemClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openItem(position);
    }
}
