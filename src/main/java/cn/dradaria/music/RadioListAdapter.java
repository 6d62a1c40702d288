/*
 * Flattens a list of radio categories into one list. Each category's first entry is drawn as a
 * non-clickable heading and its other entries as clickable items. A position is mapped to an entry
 * by walking the categories and subtracting each one's item count.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class RadioListAdapter extends BaseAdapter {
    private ArrayList categories;
    private LayoutInflater mInflater;
    /**
     * Set in the constructor to 0 and 1, matching the cases in getView and the two view types
     * reported.
     */
    private final int TYPE_CATEGORY;
    private final int TYPE_ITEM;
    final RadioActivity activity;

    public RadioListAdapter(RadioActivity radioActivity, Context context,
            ArrayList categoryList) {
        activity = radioActivity;

        TYPE_CATEGORY = 0;
        TYPE_ITEM = 1;
        categories = categoryList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The row count is the sum of every category's item count, headings included; a null list
     * gives 0.
     */
    @Override
    public int getCount() {
        int itemCount = 0;
        if (categories != null) {
            Iterator iteartor = categories.iterator();
            while (iteartor.hasNext()) {
                itemCount += (((RadioCategory)iteartor.next()).getItemCount());
            }
        }
        return itemCount;
    }

    /**
     * Walks the categories, subtracting counts. With counts 3 and 4, position 4 is not below 3, so
     * the offset becomes 3 and the second category's entry at index 1 is returned.
     */
    @Override
    public Object getItem(int position) {
        if ((categories == null) || (position < 0) || (position > getCount()))
            return null;
        Iterator iterator = categories.iterator();

        int j = 0;
        while (iterator.hasNext()) {
            RadioCategory categoryTemp = (RadioCategory) iterator.next();
            int i = categoryTemp.getItemCount();
            int index = position - j;
            if (index < i)
                return categoryTemp.getItemAt(index);
            j += i;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A position equal to the running count of earlier categories is a category's first entry:
     * counts 3 and 4 make positions 0 and 3 headings.
     */
    @Override
    public int getItemViewType(int position) {
        if ((categories == null) || (position < 0) || (position > getCount()))
            return TYPE_ITEM;
        Iterator iterator = categories.iterator();
        int i = 0;

        while (iterator.hasNext()) {
            int j = ((RadioCategory) iterator.next()).getItemCount();
            if (position - i == 0) {
                return TYPE_CATEGORY;
            }
            i += j;
        }

        return TYPE_ITEM;
    }

    /**
     * Both row types expect getItem to return a Map whose item key holds the text. Recycled views
     * keep their type because two view types are declared.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                if (view == null) {
                    view = mInflater.inflate(R.layout.radio_category_layout, null);
                }
                ((TextView) view.findViewById(R.id.radio_item_name)).setText((String) ((Map) getItem(position)).get("item"));
                break;
            case 1:
                if (view == null) {
                    view = this.mInflater.inflate(R.layout.radio_item_layout, null);
                }
                ((TextView) view.findViewById(R.id.radio_item_name)).setText((String) ((Map) getItem(position)).get("item"));
                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Headings are disabled, so taps reach only item rows.
     */
    @Override
    public boolean isEnabled(int position) {
        return (getItemViewType(position) != 0);
    }
}
