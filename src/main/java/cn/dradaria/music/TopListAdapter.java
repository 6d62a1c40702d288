/*
 * Shows the online top charts as an expandable list in which each group holds exactly one child
 * row. Twelve chart type ids are fixed in the constructor and paired with display names from a
 * string resource. The fragment's orientationType sets the layout: 0 puts one chart in each group,
 * and 1 puts two side by side, which halves the group count. getGroupCount, getGroupView and
 * getChildView all map group positions to chart ids in the same way.
 */
package cn.dradaria.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.music.view.TopListItemView;

import java.util.ArrayList;
import java.util.HashMap;

class TopListAdapter extends BaseExpandableListAdapter {
    final TopExpandListFragment fragment;
    private LayoutInflater mInflater;
    /**
     * Chart type ids stored as numeric strings; their order is the order shown.
     */
    public ArrayList typeIds;
    /**
     * Maps each type id to its display name. Ids past the end of the name array get no entry, and
     * lookups for them return null.
     */
    private HashMap typeNames;

    public TopListAdapter(TopExpandListFragment fragment, Context context) {
        this.fragment = fragment;
        // The inflater is taken once from the given context and reused for every row.
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.typeIds = new ArrayList();
        this.typeIds.add("1");
        this.typeIds.add("2");
        this.typeIds.add("13");
        this.typeIds.add("8");
        this.typeIds.add("14");
        this.typeIds.add("7");
        this.typeIds.add("18");
        this.typeIds.add("12");
        this.typeIds.add("6");
        this.typeIds.add("11");
        this.typeIds.add("16");
        this.typeIds.add("17");
        String[] title_str_array = context.getResources().getStringArray(R.array.top_type_list);
        this.typeNames = new HashMap();
        int i = 0;
        // Pairing stops at the shorter of the two lists; for example, ten names would leave ids 16
        // and 17 without a name.
        while (i < this.typeIds.size() && i < title_str_array.length) {
            this.typeNames.put(this.typeIds.get(i), title_str_array[i]);
            i++;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.typeIds.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is parsed from the type id string, so every entry in typeIds must be a decimal
        // number.
        return Long.valueOf((String) this.typeIds.get(groupPosition)).longValue();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TopListHolder viewHolder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.toplist_item_contaner, parent, false);
            viewHolder = new TopListHolder(this);
            viewHolder.content1 = (LinearLayout) convertView.findViewById(R.id.content1);
            viewHolder.content2 = (LinearLayout) convertView.findViewById(R.id.content2);
            viewHolder.item1 = (TopListItemView) convertView.findViewById(R.id.toplistitem1);
            viewHolder.item2 = (TopListItemView) convertView.findViewById(R.id.toplistitem2);
            // Visibility is set both on creation and on reuse, so a recycled row matches the
            // current orientation.
            if (this.fragment.orientationType == 0) {
                viewHolder.content1.setVisibility(View.VISIBLE);
                viewHolder.content2.setVisibility(View.GONE);
            } else {
                viewHolder.content1.setVisibility(View.VISIBLE);
                viewHolder.content2.setVisibility(View.VISIBLE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TopListHolder) convertView.getTag();
            if (this.fragment.orientationType == 0) {
                viewHolder.content2.setVisibility(View.GONE);
            } else {
                viewHolder.content2.setVisibility(View.VISIBLE);
            }
        }
        if (this.fragment.orientationType == 0) {
            viewHolder.item1.bind((String) this.typeIds.get(groupPosition), (String) this.typeNames.get(this.typeIds.get(groupPosition)), this.fragment.imageCache);
        } else if (this.fragment.orientationType == 1) {
            // In the two-column layout, group g shows the ids at positions 2g and 2g+1; for
            // example, group 5 shows the ids at 10 and 11.
            viewHolder.item1.bind((String) this.typeIds.get(groupPosition * 2), (String) this.typeNames.get(this.typeIds.get(groupPosition * 2)), this.fragment.imageCache);
            if ((groupPosition * 2) + 1 < this.typeIds.size()) {
                viewHolder.item2.bind((String) this.typeIds.get((groupPosition * 2) + 1), (String) this.typeNames.get(this.typeIds.get((groupPosition * 2) + 1)), this.fragment.imageCache);
            } else {
                // An odd number of ids leaves the last group with no right item, so its right
                // container is hidden.
                viewHolder.content2.setVisibility(8);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has a single child row, which draws the whole chart entry or pair of
        // entries.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.typeIds.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The count rounds up in the two-column layout: 12 ids give 6 groups, while 13 would give
        // 7, with a single item in the last.
        if (this.fragment.orientationType == 1) {
            if (this.typeIds.size() % 2 == 0) {
                return this.typeIds.size() / 2;
            }
            return (this.typeIds.size() / 2) + 1;
        }
        return this.typeIds.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return Long.valueOf((String) this.typeIds.get(groupPosition)).longValue();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.online_topexpandlist_group, null, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.toplistgroup);
        TextView textViewRight = (TextView) convertView.findViewById(R.id.toplistgroup2);
        // Group headers use the same mapping as the child rows, with the right title hidden when
        // there is no second chart.
        if (this.fragment.orientationType == 0) {
            textView.setText((CharSequence) this.typeNames.get(this.typeIds.get(groupPosition)));
            textViewRight.setVisibility(View.GONE);
        } else if (this.fragment.orientationType == 1) {
            textView.setText((CharSequence) this.typeNames.get(this.typeIds.get(groupPosition * 2)));
            if ((groupPosition * 2) + 1 < this.typeIds.size()) {
                textViewRight.setVisibility(View.VISIBLE);
                textViewRight.setText((CharSequence) this.typeNames.get(this.typeIds.get((groupPosition * 2) + 1)));
            } else {
                textViewRight.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
