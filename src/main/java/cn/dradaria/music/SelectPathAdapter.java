/*
 * Lists the activity's storage names as single-text rows, reading storageNames from the activity
 * on every call so the rows follow that field without keeping a copy.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SelectPathAdapter extends BaseAdapter {
	
	final SelectPathActivity activity;
	
	private LayoutInflater mInflater;

	public SelectPathAdapter(SelectPathActivity a, Context context) {
		activity = a;
		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// A null storageNames gives an empty list, and getItem then returns null.
		return activity.storageNames == null ? 0 : activity.storageNames.size();
	}

	public Object getItem(int position) {
		return activity.storageNames == null ? null : activity.storageNames.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RowHolder holder;
		View row = convertView;		
		if (row == null) {
			// Rows are recycled through a RowHolder in the view tag, so findViewById runs once per
			// inflated row.
			holder = new RowHolder(this);
			row = mInflater.inflate(R.layout.sd_path_item, null);
			holder.titleView = (TextView) row.findViewById(R.id.sd_name);
			row.setTag(holder);
		} else {
			holder = (RowHolder) row.getTag();
		}
		holder.titleView.setText((String) activity.storageNames.get(position));
		return row;
	}
}
