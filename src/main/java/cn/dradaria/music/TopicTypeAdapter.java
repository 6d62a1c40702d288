/*
 * Shows each string in items as a button in its own row, reusing recycled rows through a holder
 * stored as the view tag. Each button gets its position as tag and the activity's shared
 * itemClickListener, so that one listener can read the tag to find the pressed row.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

class TopicTypeAdapter extends BaseAdapter {
    ArrayList items = new ArrayList();

    private LayoutInflater inflater;

    final TopicTypeActivity activity;

    public TopicTypeAdapter(final TopicTypeActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ItemButtonHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout attributes have no parent
            // to apply to.
            view = inflater.inflate(R.layout.topic_type_item, null);
            holder = new ItemButtonHolder(this);
            holder.button = (Button) view.findViewById(R.id.topic_type);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemButtonHolder) view.getTag();
        }
        // Each item must be a CharSequence such as a String, or this cast throws.
        holder.button.setText((CharSequence) items.get(position));
        // Tag and listener are set on every bind because a recycled button still carries the
        // position of the row it showed before.
        holder.button.setTag(position);
        holder.button.setOnClickListener(activity.itemClickListener);
        return view;
    }
}
