/*
 * Builds a list of FocusItem entries from the "pic" array of a JSON object and then drops every
 * item whose type validate rejects. parse hands the array and a FocusItem to JSONHelper, installs
 * the returned list, and only then filters it. calculateMemSize adds up the estimates of the
 * non-null items.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FocusList extends BaseObject {
    /**
     * Starts empty, but setItems may install any list, even null, which validate, size and
     * calculateMemSize each guard against.
     */
    public List mItems = new ArrayList();;

    public FocusList() {
    }

    private void validate() {
        if (null != this.mItems) {
            Iterator<FocusItem> it = this.mItems.iterator();
            while (it.hasNext()) {
                FocusItem focsuThis = it.next();
                if (focsuThis != null) {
                    if (!focsuThis.validate()) {
                        // Removing through the iterator keeps the loop valid; removing through the
                        // list itself would break the iteration. Null entries are left in place,
                        // and the list must support removal.
                        it.remove();
                    }
                }
            }
        }
    }

    public void addItem(FocusItem item) {
        this.mItems.add(item);
    }

    @Override
    public long calculateMemSize() {
        long size = 0;

        // A null or empty list gives 0.
        if (CollectionUtil.isEmpty(mItems)) {
            return size;
        }

        // Unchecked cast: a non-FocusItem element would throw ClassCastException here.
        for (FocusItem a : (List<FocusItem>) mItems) {
            if (a != null) {
                size += a.calculateMemSize();
            }
        }

        return size;
    }

    public List getItems() {
        return this.mItems;
    }

    @Override
    protected void parse(JSONObject object) {
        final JSONArray arr = object.optJSONArray("pic");

        JSONHelper helper = new JSONHelper();
        // The parsed list replaces any items added earlier through addItem.
        setItems(helper.parseJSONArray(arr, new FocusItem()));

        // Must follow setItems, because it filters the list that was just installed.
        validate();
    }

    public void setItems(List items) {
        this.mItems = items;
    }

    public int size() {
        return (this.mItems == null) ? 0 : this.mItems.size();
    }

    @Override
    public String toString() {
        return "TopicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription + ", mItems=" + mItems + "]";
    }
}
