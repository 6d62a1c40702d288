/*
 * Lets the user pick a playlist category from a dialog and returns it to the caller. onCreate
 * inflates a grid with an empty view, shows a loading state and opens the dialog. 200 ms later it
 * asks PlaylistManager for the tags if the adapter holds none, with the answer going to
 * PlaylistCategoryListener. setTags fills the adapter and hides the empty view, while onError
 * empties it and shows an error text. Clicking an item calls onTagSelected, which returns the tag
 * string under "type" with RESULT_OK. Cancelling or dismissing the dialog finishes the activity,
 * and finish turns off the transition animation.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.EmptyViewLayout;

import com.baidu.music.model.PlaylistTag;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlaylistManager;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListCatagoryListener;
import com.dradaria.nubiadialog.NubiaAlertDialog;

import java.util.ArrayList;

/**
 * 主题分类选择对话框.
 */
public class TopicTypeActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    GridView gridView;
    EmptyViewLayout emptyView;
    NubiaAlertDialog dialog;

    private TopicTypeAdapter adapter;
    private View mView;
    Handler mHandler = new TopicTypeHandler(this);
    private PlaylistManager playlistManager;
    private PlaylistManager.PlayListInterface.onGetPlayListCatagoryListener catagoryListener
            = new PlaylistCategoryListener(this);

    /**
     * Replaces the adapter's list with the tag items through a raw cast, then hides the empty view
     * so the grid shows.
     */
    final void setTags(PlaylistTag playlistTags) {
        adapter.items = (ArrayList) playlistTags.getItems();
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Loading state: the empty view is visible with a spinner and the wait text, and its refresh
     * control is hidden.
     */
    private void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showProgress();
            emptyView.setEmptyText(getResources().getString(
                R.string.wait_loading));
            emptyView.hideRefresh();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the activity close without a transition.
        overridePendingTransition(0, 0);
    }

    final void onError() {
        // Empties the grid, stops the spinner and shows the data exception text in place of the
        // loading message.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.hideProgress();
            emptyView.setEmptyText(getString(R.string.data_exception));
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The item view's tag holds its position in adapter.items.
            onTagSelected((Integer) v.getTag());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view becomes the dialog's content, not the
        // activity's.
        mView = inflater.inflate(
                R.layout.artist_letter_activity, null, false);
        gridView = (GridView) mView.findViewById(R.id.letters_grid);
        emptyView = (EmptyViewLayout) mView.findViewById(R.id.empty_layout);
        showLoading();
        adapter = new TopicTypeAdapter(this, this);
        gridView.setAdapter(adapter);
        dialog = DialogFactory.createDialogBuilder(this).setTitle(R.string.topic_type)
                .setView(mView).setCancelable(true).setOnCancelListener(
                        new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        }).create();
        dialog.setOnDismissListener(this);
        dialog.show();
        // Load the tags once the dialog is showing
        mHandler.postDelayed(new Runnable() {
            @Override
			public void run() {
                if (adapter.items == null || adapter.items.isEmpty()) {
                    loadTags();
                }
            }
        }, 200L);

    }

    final void onTagSelected(int selection) {
        dialog.dismiss();
        // selection indexes adapter.items, and each item is cast to String. For example, position
        // 2 returns the third tag.
        String tag = (String) adapter.items.get(selection);
        MusicLog.debug("TopicTypeActivity", "tag " + tag);
        Intent intent = new Intent();
        intent.putExtra("type", tag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    final void loadTags() {
        if (playlistManager == null) {
            playlistManager = OnlineManagerEngine.getInstance(
                    getApplicationContext()).getPlayListManager(
                    getApplicationContext());
        }
        // The second argument is passed as null, and the result is delivered to catagoryListener.
        playlistManager.getPlayListTag(this, null, catagoryListener);
    }

}
