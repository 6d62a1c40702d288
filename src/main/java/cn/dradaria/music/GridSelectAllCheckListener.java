/*
 * Applies GridCategoryActivity's select-all checkbox to its mList. Checking sets every unchecked
 * row. Unchecking clears rows only when all rows are checked, so 6 rows with 5 checked stay as
 * they are. allChecked is held true during the change and cleared after one
 * gridAdapter.notifyDataSetChanged.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

class GridSelectAllCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
	final GridCategoryActivity activity;
	
	GridSelectAllCheckListener(GridCategoryActivity cridcategoryactivity) {
        super();
        activity = cridcategoryactivity;
    }
	
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if(flag){
			activity.allChecked = true;
				if (activity.mList.getCount() != activity.mList
                        .getCheckedItemCount()) {
                    for (int i = 0; i < activity.mList.getCount(); i++) {
                        if(!activity.mList.isItemChecked(i))
                        activity.mList.setItemChecked(i, true);  
                    }
            }
		}else{
			activity.allChecked = true;
			if (activity.mList.getCount() == activity.mList
                    .getCheckedItemCount()) {
                for (int i = 0; i < activity.mList.getCount(); ++i) {
                    activity.mList.setItemChecked(i, false);
                }
            }
		}
		activity.gridAdapter.notifyDataSetChanged();
		activity.allChecked = false;
	}

}
