/*
 * Feeds a list of share targets to an Android list view, casting each element of items to
 * ShareItem and showing its icon and label. Rows are inflated once and then recycled, with their
 * child views cached in a ViewHolder kept as the row's tag.
 */
package cn.dradaria.music.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.music.R;

import java.util.ArrayList;

class ShareAdapter extends BaseAdapter {
    final ShareActivity activity;

    /**
     * Raw list filled from outside; getView casts every element to ShareItem, so an element of any
     * other type fails when its row is drawn.
     */
    public ArrayList items;

    ShareAdapter(ShareActivity act) {
        super();
        items = new ArrayList();
        activity = act;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A null v means no row is available for reuse, so one is inflated without a parent and its
     * views are looked up once; otherwise the holder from the tag is reused and only the icon and
     * text are rebound.
     */
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.share_list_item, (ViewGroup) null, false);
            holder.iconView = (ImageView) v.findViewById(R.id.share_item_image);
            holder.titleView = (TextView) v.findViewById(R.id.share_item_name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.iconView.setImageResource(((ShareItem) items.get(position)).iconRes);
        holder.titleView.setText(((ShareItem) items.get(position)).label);
        return v;
    }
}
