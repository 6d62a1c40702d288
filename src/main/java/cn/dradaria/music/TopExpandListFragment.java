/*
 * Shows chart groups in an ExpandableListView with every group expanded, and keeps an orientation
 * flag (0 portrait, 1 landscape) that is updated on rotation before the adapter is refreshed.
 * onResume uses loadState to show the loading, error or empty view and registers a network
 * receiver, which onPause unregisters. The image loader is created in onCreate, flushed on pause
 * and closed on destroy. Image work is paused while the list scrolls and resumed when it stops.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;
import cn.dradaria.music.view.EmptyViewLayout;
import cn.dradaria.music.view.TopListItemView;

public class TopExpandListFragment extends Fragment implements AbsListView.OnScrollListener {

    protected static enum State {
        IDLE, LOAD_ERROR, LOAD_OK, LOADING, LOAD_NULL, NETWORK_UNAVAIL, LOAD_ALL;
    }

    private TopListAdapter listAdapter;

    protected ImageLoader imageCache = null;

    private ExpandableListView mList;

    protected String errorMessage;

    protected EmptyViewLayout emptyView;

    /**
     * onResume acts on IDLE, LOADING, LOAD_ERROR and LOAD_NULL; the other states leave the view as
     * it is.
     */
    protected State loadState = State.IDLE;

    protected boolean isLoaded = false;

    Context mContext;

    private boolean isReceiverRegistered = false;

    private BroadcastReceiver networkReceiver = new TopListNetworkReceiver(this);

    // 0: 竖屏, 1: 横屏
    int orientationType = 0;

    final void loadIdleData() {
    }

    /**
     * Expands only the groups the adapter has now; groups added later start collapsed unless this
     * runs again.
     */
    private void expandAllGroups() {
        int count = listAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            mList.expandGroup(i);
        }
    }

    /**
     * Because it is set as the list's empty view, the progress text shows only while the adapter
     * has no items.
     */
    private void showLoading() {
        Log.d("TopExpandListFragment", "showLoadingData ");
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showProgress();
            emptyView.setEmptyText(getResources().getString(
                    R.string.wait_loading));
            emptyView.hideRefresh();
            mList.setEmptyView(emptyView);
        }
    }

    /**
     * Shows errorMessage with a refresh control.
     */
    protected void showLoadError() {
        if (emptyView != null) {
            emptyView.hideProgress();
            emptyView.setEmptyText(errorMessage);
            emptyView.showRefresh();
            mList.setEmptyView(emptyView);
        }
    }

    protected void showLoadEmpty() {
        if (emptyView != null) {
            emptyView.hideProgress();
            emptyView.hideRefresh();
            emptyView.setEmptyText(mContext.getResources().getString(
                    R.string.no_data_tip));
            mList.setEmptyView(emptyView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // emptyView is assigned in onCreateView, which runs before this, so it is non-null here.
        emptyView.setListener(new TopExpandListCallback(TopExpandListFragment.this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationType = 1;
            listAdapter.notifyDataSetChanged();
            expandAllGroups();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationType = 0;
            listAdapter.notifyDataSetChanged();
            expandAllGroups();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MusicLog.d("test", "testfrag TopExpandListFragment onCreate");
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The adapter is created here, so it exists before onCreateView binds it to the list.
        listAdapter = new TopListAdapter(this, mContext);
        imageCache = ImageLoader.create(mContext, PathManager.getInstance(mContext).getPath2(PathTag.IMAGE), 30);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.online_topexpandlist_fragment,
                container, false);
        // Undefined orientations keep the default of 0.
        if (Configuration.ORIENTATION_PORTRAIT == getResources()
                .getConfiguration().orientation) {
            orientationType = 0;
        } else if (Configuration.ORIENTATION_LANDSCAPE == getResources()
                .getConfiguration().orientation) {
            orientationType = 1;
        }
        mList = (ExpandableListView) v.findViewById(R.id.topexpandlist);
        emptyView = (EmptyViewLayout) v.findViewById(R.id.empty_layout);
        mList.setAdapter(listAdapter);
        mList.setOnGroupClickListener(new ExpandListGroupClickListener(TopExpandListFragment.this));
        // A cache color hint of 0 is transparent.
        mList.setCacheColorHint(0);
        mList.setOnScrollListener(this);
        mList.setGroupIndicator(null);
        mList.setVerticalScrollBarEnabled(false);
        expandAllGroups();
        return v;
    }

    @Override
    public void onDestroy() {
        MusicLog.d("test", "testfrag TopExpandListFragment onDestroy");
        super.onDestroy();
        // The image cache is closed after the base teardown; no image work may use it after this
        // point.
        TopListItemView.clearStatics();
        imageCache.closeCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is unregistered only if onResume registered it.
        if (isReceiverRegistered)
            mContext.unregisterReceiver(networkReceiver);

        // Flushes cached images each time the fragment leaves the foreground.
        imageCache.flushCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicLog.d("test", "testfrag TopExpandListFragment onResume");
        if (loadState == State.IDLE) {
            loadIdleData();
        } else if (loadState == State.LOADING) {
            showLoading();
        } else if (loadState == State.LOAD_ERROR) {
            showLoadError();
        } else if (loadState == State.LOAD_NULL) {
            showLoadEmpty();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("newwork_connected");
        filter.addAction("network_disconnected");
        mContext.registerReceiver(networkReceiver, filter);
        isReceiverRegistered = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MusicLog.d("TopExpandListFragment", "scrollState : " + scrollState);
        // Image loading resumes only when scrolling stops, and is paused during touch scrolling
        // and flinging so rows are not decoded mid-scroll.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (imageCache != null) {
                imageCache.setPauseWork(false);
            }
        } else {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                if (imageCache != null) {
                    imageCache.setPauseWork(true);
                }
            }
        }
    }
}
