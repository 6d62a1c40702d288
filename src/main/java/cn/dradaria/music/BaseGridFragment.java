/*
 * Shared page loading for the online grid fragments. reloadData() or loadMore() set state to
 * LOADING and call the subclass's loadTopic(); the subclass answers with updateViews() or
 * onError(), which set state and send mHandler a message code (0 no network, 1 data, 2 error, 3 no
 * data). state keeps two requests from overlapping, and because state, pageIndex and the adapter
 * live on the fragment, a recreated view only restores the matching empty view. The network
 * receiver is registered from onResume to onPause.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;
import cn.dradaria.music.view.EmptyViewLayout;

/**
 * Base for online grids that load page by page. Subclasses supply loadTopic() and openPlaylist();
 * results come back through updateViews() or onError().
 */
public abstract class BaseGridFragment extends Fragment {

    /**
     * LOAD_ALL stops load-more requests; NETWORK_UNAVAIL is left by a reconnect or a retry.
     */
    protected static enum State {
        /**
         * IDLE holds only before the first request; onActivityCreated uses it to decide whether to
         * load.
         */
        IDLE, LOAD_ERROR, LOAD_OK, LOADING, LOAD_NULL, NETWORK_UNAVAIL, LOAD_ALL;
    }

    /**
     * The hosting activity, set in onCreate; used for connectivity checks, the image loader and
     * receiver registration.
     */
    Context mContext;

    protected GridView gridView;

    protected BaseAdapter adapter;

    /**
     * Created in onCreate, flushed in onPause and closed in onDestroy.
     */
    protected ImageLoader imageFetcher = null;

    protected EmptyViewLayout emptyView;

    protected String errorMessage;

    /**
     * Pages are numbered from 1.
     */
    protected int pageIndex = 1;

    protected State state = State.IDLE;

    /**
     * Written by refreshData from the connectivity at that moment.
     */
    boolean networkAvailable = false;

    boolean needLoadMore = false;

    /**
     * Guards onPause, since unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private boolean isReceiverRegistered = false;

    private BroadcastReceiver networkReceiver = new BaseGridNetworkReceiver(this);

    Handler mHandler = new BaseGridMessageHandler(this);

    protected abstract void loadTopic();

    protected abstract void openPlaylist(int index);

    /**
     * Grid taps reach the subclass here with the adapter position.
     */
    final void onGridItemClick(int position) {
        openPlaylist(position);
    }

    private void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showProgress();
            emptyView.setEmptyText(getResources().getString(R.string.wait_loading));
            emptyView.hideRefresh();
            // The grid shows this view only while its adapter has no items.
            gridView.setEmptyView(emptyView);
        }
    }

    void showNetworkUnavailable() {
        // getResources() throws on a fragment that is no longer attached, so nothing is shown once
        // getActivity() is null.
        if (emptyView != null && getActivity() != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.hideProgress();
            emptyView.setEmptyText(getResources().getString(R.string.network_unavailable));
            emptyView.showRefresh();
            gridView.setEmptyView(emptyView);
        }
    }

    void showLoadSuccess() {
        if (emptyView != null) {
            emptyView.hideProgress();
            emptyView.hideRefresh();
        }
    }

    void showLoadError() {
        if (emptyView != null && getActivity() != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.hideProgress();
            // Shows the description from the last onError; with none, the generic data error text.
            emptyView.setEmptyText(errorMessage != null ? errorMessage
                    : getResources().getString(R.string.data_exception));
            emptyView.showRefresh();
            gridView.setEmptyView(emptyView);
        }
    }

    void showLoadFinished() {
        if (emptyView != null && getActivity() != null) {
            emptyView.hideProgress();
            emptyView.hideRefresh();
            emptyView.setEmptyText(getResources().getString(R.string.no_data_tip));
            gridView.setEmptyView(emptyView);
        }
    }

    /**
     * Called by subclasses after a page was added to the adapter.
     */
    void updateViews() {
        // Leaving LOADING lets the next loadMore start a request.
        state = State.LOAD_OK;
        adapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(1);
    }

    /**
     * -900 means no network and -800 no data; any other code shows the error view with its
     * refresh button.
     */
    void onError(int errorCode, String errorDescription) {
        MusicLog.debug("BaseGridFragment", "onError errorCode = " + errorCode
                + ",errorDescription = " + errorDescription);
        // Stored before the message is sent, so showLoadError can read the server's text when
        // message 2 is handled.
        errorMessage = errorDescription;
        // Example: onError(-900, x) sets NETWORK_UNAVAIL and sends 0; onError(-500, "timeout")
        // sets LOAD_ERROR, sends 2 and shows "timeout".
        if (-900 == errorCode) {
            state = State.NETWORK_UNAVAIL;
            mHandler.sendEmptyMessage(0);
        } else if (-800 == errorCode) {
            state = State.LOAD_NULL;
            mHandler.sendEmptyMessage(3);
        } else {
            state = State.LOAD_ERROR;
            mHandler.sendEmptyMessage(2);
        }
    }

    void refreshData() {
        // Records the connectivity, then reloads the current page.
        networkAvailable = NetworkUtils.isNetworkConnected(mContext);
        reloadData();
    }

    /**
     * Asks for the page at pageIndex unless a request is running or everything is loaded.
     */
    void loadMore() {
        // Example: two scroll events in a row; the first sets LOADING and calls loadTopic, the
        // second is ignored until updateViews or onError changes state.
        if (state != State.LOADING && state != State.LOAD_ALL) {
            state = State.LOADING;
            loadTopic();
        }
    }

    void reloadData() {
        // Without a connection no request is made; message 0 is sent instead.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            state = State.NETWORK_UNAVAIL;
            mHandler.sendEmptyMessage(0);
            return;
        }
        // LOADING keeps loadMore from starting a second request while this one runs; the loading
        // view shows only while the grid is empty.
        state = State.LOADING;
        showLoading();
        loadTopic();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because onCreateView has just created gridView and
        // emptyView.
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new BaseGridItemClickListener(this));
        gridView.setOnScrollListener(new BaseGridScrollListener(this));
        emptyView.setListener(new BaseGridRefreshListener(this));
        // A recreated view keeps the pages already loaded.
        if (state == State.IDLE) {
            // Only a fragment that has never asked loads; LOAD_OK and LOADING leave the grid as
            // the adapter shows it.
            reloadData();
        } else if (state == State.NETWORK_UNAVAIL) {
            showNetworkUnavailable();
        } else if (state == State.LOAD_ERROR) {
            showLoadError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set here, before subclasses build their adapters.
        mContext = getActivity();
        // Needs mContext, so it comes after the assignment.
        imageFetcher = ImageLoader.create(mContext, PathManager.getInstance(mContext).getPath2(PathTag.IMAGE), 20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.online_grid_fragment, container, false);
        gridView = (GridView) v.findViewById(R.id.online_chart_grid);
        emptyView = (EmptyViewLayout) v.findViewById(R.id.empty_layout);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued state messages are dropped so none reach views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (imageFetcher != null) {
            imageFetcher.closeCache();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        if (isReceiverRegistered) {
            // Unregistered from the same context it was registered with in onResume.
            mContext.unregisterReceiver(networkReceiver);
            isReceiverRegistered = false;
        }
        if (imageFetcher != null) {
            imageFetcher.flushCache();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        // These action names must match the sender's strings exactly, spelling included.
        filter.addAction("newwork_connected");
        filter.addAction("network_disconnected");
        // Registered on every resume and removed on every pause, so connectivity broadcasts arrive
        // only while the fragment is resumed.
        mContext.registerReceiver(networkReceiver, filter);
        isReceiverRegistered = true;
    }
}
