/*
 * Loads the online radio catalogue and reflects the load state in the list's empty view. onCreate
 * gets a RadioManager and calls reloadData. reloadData checks the network, sets state to LOADING
 * or NETWORK_UNAVAIL, and requests the catalogue through channelListener. showLoading is private,
 * but the other show methods and onChannelReceived are package-visible, so classes outside this
 * one can switch the empty view or start a channel's playback. The channel lists, category list
 * and current-channel fields are package-visible for those classes to fill.
 */
package cn.dradaria.music;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.view.EmptyViewLayout;

import com.baidu.music.model.Channel;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.RadioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Online radio: the channel catalogue grouped as recent, public and artist channels. Tapping a
 * channel fetches its songs and plays them through the playback service.
 */
public class RadioActivity extends BaseActivity {

    /**
     * LOAD_NULL is the state after a load has finished.
     */
    static enum State {
        IDLE, LOADING, NETWORK_UNAVAIL, LOAD_ERROR, LOAD_NULL;
    }

    Context mContext;
    /**
     * Stays IDLE until the first reloadData in onCreate sets LOADING or NETWORK_UNAVAIL.
     */
    State state = State.IDLE;
    RadioManager radioManager;
    /**
     * Built once at field initialisation, so the same listener serves every catalogue request from
     * this screen.
     */
    RadioManager.RadioListener channelListener = new RadioChannelListener(this);
    RadioListAdapter channelAdapter;
    ListView channelListView;
    private EmptyViewLayout emptyView;

    ArrayList publicChannelNames;
    ArrayList artistChannelNames;
    ArrayList categories;
    List publicChannels;
    List artistChannels;

    String currentChannelId;
    String currentChannelName;
    int currentChannelType;
    /**
     * Page asked for when a channel is opened; channel pages start at 0.
     */
    int channelOffset = 0;

    private void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showProgress();
        emptyView.setEmptyText(getString(R.string.wait_loading));
        emptyView.hideRefresh();
        // Setting emptyView as the list's empty view lets the list hide it again once rows exist.
        channelListView.setEmptyView(emptyView);
    }

    void showNetworkUnavailable() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.hideProgress();
        emptyView.setEmptyText(getString(R.string.network_unavailable));
        // A refresh button is offered only in the two failure states. The loading and finished
        // states hide it.
        emptyView.showRefresh();
        channelListView.setEmptyView(emptyView);
    }

    void showLoadError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.hideProgress();
        emptyView.setEmptyText(getString(R.string.data_exception));
        emptyView.showRefresh();
        channelListView.setEmptyView(emptyView);
    }

    void showLoadFinished() {
        // Unlike the other states, this one does not force the view visible, so it shows only
        // through the list's empty-view handling when no rows exist.
        emptyView.hideProgress();
        emptyView.hideRefresh();
        emptyView.setEmptyText(getString(R.string.no_data_tip));
        channelListView.setEmptyView(emptyView);
    }

    /**
     * The catalogue comes back through channelListener.onGetRadioList.
     */
    void reloadData() {
        // Without a connection no request is made, and the screen shows the network message with a
        // refresh button.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            state = State.NETWORK_UNAVAIL;
            showNetworkUnavailable();
            return;
        }
        state = State.LOADING;
        showLoading();
        // The call returns at once, and the catalogue arrives later on
        // channelListener.onGetRadioList.
        radioManager.getRadioListAsync(channelListener);
    }

    /**
     * Plays the channel's songs from the first one. A failed or empty channel only shows a toast.
     */
    void onChannelReceived(Channel channel) {
        MusicLog.debug("RadioActivity", "onChannelReceived " + channel.getErrorCode());
        // Any error code other than 50000, or a missing or empty item list, counts as a failure.
        // For example, code 50000 with zero items still shows the play-fail toast.
        if (channel.getErrorCode() != 50000 || channel.getItems() == null
                || channel.getItems().size() == 0) {
            Toast.makeText(mContext, R.string.online_playlist_playfail, Toast.LENGTH_SHORT).show();
            return;
        }
        // The channel's items are mapped to song ids. A null result skips playback without any
        // toast.
        long[] ids = MusicUtils.getSongIds(mContext, channel.getItems());
        if (ids != null) {
            MusicUtils.playAll(mContext, ids, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_fragment);
        // Must be set before reloadData, which uses it for the network check.
        mContext = this;
        setTitle(R.string.radio);
        channelListView = (ListView) findViewById(R.id.list_channel);
        emptyView = (EmptyViewLayout) findViewById(R.id.empty_layout);
        emptyView.setListener(new RadioRefreshListener(this));
        radioManager = OnlineManagerEngine.getInstance(getApplicationContext())
                .getRadioManager(getApplicationContext());
        reloadData();
    }
}
