/*
 * Binds folder rows from two parallel lists on SelectPathActivity: the name comes from
 * selectedList and the time from folderList at the same position. The row count follows
 * selectedList alone. The checked position lives in mId, which each row's PathCheckListener
 * changes before refreshing the list, so at most one box shows as checked.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The folders of the current folder in SelectPathActivity: name, time of last change and a check
 * box; mId is the position whose box is checked, -1 for none.
 */
class PathItemAdapter extends BaseAdapter {
    final SelectPathActivity activity;
    private LayoutInflater mInflater;
    int mId = -1;

    PathItemAdapter(SelectPathActivity activity, Context context) {
        this.activity = activity;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // A null list counts as empty, so the list shows no rows before the activity has filled
        // it.
        return activity.selectedList == null ? 0 : activity.selectedList.size();
    }

    public Object getItem(int position) {
        return activity.selectedList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PathItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_path_item, parent, false);
            holder = new PathItemHolder(this);
            holder.folderName = (TextView) convertView.findViewById(R.id.folder_name);
            holder.folderTime = (TextView) convertView.findViewById(R.id.folder_time);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.folder_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PathItemHolder) convertView.getTag();
        }
        holder.folderName.setText((String) activity.selectedList.get(position));
        // folderList must be at least as long as selectedList, because the same position indexes
        // both.
        holder.folderTime.setText((String) activity.folderList.get(position));
        // The checked state is redrawn from mId on every bind, because a recycled box still holds
        // whatever state its previous row had.
        holder.checkBox.setChecked(position == mId);
        // A new listener is set on each bind because the listener captures the position, and a
        // recycled row now stands for a different one.
        holder.checkBox.setOnClickListener(new PathCheckListener(this, position));
        return convertView;
    }
}
