package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.view.Callback;
import cn.dradaria.music.view.EmptyViewLayout;
import cn.dradaria.music.view.ScrollRefreshListView;

/**
 * Base for online lists of artists and albums. It loads one page at a time through onLoadData();
 * subclasses append the page to listAdapter, update the counts and call onLoadFinished(), or
 * call onError().
 */
public abstract class BaseListFragment extends ListFragment implements Callback {

    protected ScrollRefreshListView listView;
    protected EmptyViewLayout emptyLayout;

    protected BaseAdapter listAdapter;

    protected Context mContext;

    protected ImageLoader imageLoader;

    /**
     * Page asked for by the next onLoadData(); pages start at 1 and advance after each loaded page.
     */
    protected int currentPage = 1;

    /**
     * Count reported by the server, and the number of items loaded so far.
     */
    protected int totalCount = 0;
    protected int currentCount = 0;

    protected abstract void onLoadData();

    protected abstract void onItemClick(int position);

    private void showLoadingView() {
        if (emptyLayout != null && getActivity() != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showProgress();
            emptyLayout.setEmptyText(getResources().getString(R.string.wait_loading));
            emptyLayout.hideRefresh();
            listView.setEmptyView(emptyLayout);
        }
    }

    private void showEmptyView(int resid, boolean retry) {
        if (emptyLayout != null && getActivity() != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.hideProgress();
            emptyLayout.setEmptyText(getResources().getString(resid));
            if (retry) {
                emptyLayout.showRefresh();
            } else {
                emptyLayout.hideRefresh();
            }
            listView.setEmptyView(emptyLayout);
        }
    }

    /**
     * Loads the page at currentPage again, showing the loading view while the list is empty.
     */
    public void reload() {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            showEmptyView(R.string.network_unavailable, true);
            return;
        }
        showLoadingView();
        onLoadData();
    }

    /**
     * -800 means no data and -900 no network; any other code shows the error view with its
     * refresh button.
     */
    public void onError(int errorCode, String errorDescription) {
        MusicLog.debug("BaseListFragment", "onError errorCode = " + errorCode
                + ",errorDescription = " + errorDescription);
        if (-800 == errorCode) {
            showEmptyView(R.string.no_data_tip, false);
        } else if (-900 == errorCode) {
            showEmptyView(R.string.network_unavailable, true);
        } else {
            showEmptyView(R.string.data_exception, true);
        }
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Called after a page was appended and the counts updated.
     */
    protected void onLoadFinished() {
        currentPage++;
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getCount() == 0) {
            showEmptyView(R.string.no_data_tip, false);
        }
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Refresh callback of the list: fetches the next page while fewer items are loaded than
     * totalCount.
     */
    @Override
    public void onComplete() {
        if (currentCount < totalCount) {
            onLoadData();
        } else {
            Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.create(mContext, PathManager.getInstance(mContext)
                .getPath2(PathManager.PathTag.IMAGE), 15);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_base_list_fragment, container, false);
        emptyLayout = (EmptyViewLayout) view.findViewById(R.id.empty_layout);
        listView = (ScrollRefreshListView) view.findViewById(android.R.id.list);
        listView.setOnRefreshListener(this);
        return view;
    }

    /**
     * The first page is asked for once; a recreated view keeps what was loaded.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(listAdapter);
        emptyLayout.setListener(new BaseListRefreshListener(this));
        if (currentCount == 0) {
            reload();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        onItemClick(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (imageLoader != null) {
            imageLoader.flushCache();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageLoader != null) {
            imageLoader.closeCache();
        }
    }
}
