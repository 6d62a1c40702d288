/*
 * Sends a tap on an online category entry to a screen chosen by the entry's index, after checking
 * that a network is connected. Index 0 opens the radio screen and index 3 opens the topic list.
 * Index 6 starts a search with the search bar text. Every other index opens a generic dispatch
 * screen that receives the index and the title.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.util.NetworkUtils;

class CategoryClickListener implements View.OnClickListener {
    final OnlineCategoryFragment fragment;
    private int index;
    private String title;

    public CategoryClickListener(OnlineCategoryFragment fragment, int index) {
        this.fragment = fragment;
        this.index = 0;
        this.index = index;
    }

    /**
     * Only this constructor sets the title; with the other constructor the dispatch screen
     * receives a null title.
     */
    public CategoryClickListener(OnlineCategoryFragment fragment, int index, String title) {
        this.fragment = fragment;
        this.index = 0;
        this.index = index;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(this.fragment.mContext)) {
            Toast.makeText(this.fragment.mContext, R.string.network_is_not_connected, 0).show();
            return;
        }
        Intent intent = new Intent();
        switch (this.index) {
            case 0:
                intent.setClass(this.fragment.mContext, RadioActivity.class);
                this.fragment.mContext.startActivity(intent);
                return;
            case 3:
                intent.setClass(this.fragment.mContext, TopicListActivity.class);
                this.fragment.mContext.startActivity(intent);
                return;
            case 6:
                intent.setClass(this.fragment.getActivity(), SearchResultActivity.class);
                String keyString = this.fragment.searchBar.getText().toString();
                // An empty search box shows a hint instead of starting the search.
                if (TextUtils.isEmpty(keyString)) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.search_tip), 0).show();
                    return;
                } else {
                    intent.putExtra("key", keyString);
                    this.fragment.getActivity().startActivity(intent);
                    return;
                }
            default:
                intent.setClass(this.fragment.getActivity(), DispatchFragmentActivity.class);
                // The index is passed as a string, for example "4", so the receiving screen must
                // read it as a string extra.
                intent.putExtra("index", Integer.toString(this.index));
                intent.putExtra("title", this.title);
                this.fragment.getActivity().startActivity(intent);
                return;
        }
    }
}
