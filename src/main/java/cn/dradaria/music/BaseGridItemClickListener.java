/*
 * Forwards a tap on a grid item to the base grid fragment by position, ignoring the clicked view
 * and row id.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.AdapterView;

class BaseGridItemClickListener implements AdapterView.OnItemClickListener {
    final BaseGridFragment fragment;

    BaseGridItemClickListener(BaseGridFragment baseGridFragment) {
        this.fragment = baseGridFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.onGridItemClick(position);
    }
}
