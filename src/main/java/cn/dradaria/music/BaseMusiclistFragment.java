/*
 * Abstract list fragment that shows pages of online Music items in a ScrollRefreshListView, with
 * an EmptyViewLayout standing in for the list while loading, after an error, when empty or when
 * offline. Subclasses implement loadData(). Results come back through onLoadComplete() or
 * onError(), which update the state field, adapter.musicList and the currentCount/totalCount pair,
 * and then end the list's refresh. onResume() uses state to decide between starting the first load
 * and redrawing the matching empty view, and it registers a receiver that restarts loading once a
 * connected broadcast arrives. Rows can be clicked to play, long-pressed for a context menu
 * (playlist, favorites, share, download), or checked in a multi-choice action mode; in every path,
 * checked item ids and saved positions are used as indexes into adapter.musicList.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.cache.DownloadStatusHandler;
import cn.dradaria.music.cache.StateListener;
import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.view.Callback;
import cn.dradaria.music.view.EmptyViewLayout;
import cn.dradaria.music.view.ScrollRefreshListView;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.OnlineManagerEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMusiclistFragment extends ListFragment implements
Callback{

    /**
     * The state field starts at NETWORK_UNAVAIL, so the first onResume() checks connectivity
     * before anything is loaded.
     */
    public static enum State {
        IDLE, LOAD_ERROR, LOAD_OK, LOADING, LOAD_NULL, NETWORK_UNAVAIL
    };

    protected ScrollRefreshListView listView;
    protected EmptyViewLayout emptyLayout;

    protected MusicListAdapter adapter;

    protected Context mContext;

    protected int pageStart = 0;

    /**
     * Starts at 1, and onLoadComplete() adds one after every non-null result, including a result
     * that appended nothing.
     */
    protected int pageIndex = 1;

    protected int pageSize = 20;
    private int offset = 0;

    /**
     * Replaced by the count passed to each onLoadComplete() and reduced by one for each row that
     * removeMusics() drops; onComplete() compares currentCount against it.
     */
    protected int totalCount;

    /**
     * Rechecked on every row click, and in onResume() while state is NETWORK_UNAVAIL.
     */
    protected boolean networkAvailable = false;

    TextView headerText;
    boolean headerVisible = false;
    boolean footerVisible = false;

    CheckBox selectAllBox;
    String chooseItemTip;

    /**
     * Set in onCreateActionMode(); finishActionMode() ends it.
     */
    ActionMode actionMode = null;

    private String dataExceptionTip;
    private boolean receiverRegistered = false;

    protected State state = State.NETWORK_UNAVAIL;

    /**
     * Adapter position of the row that was last long-pressed, set in onCreateContextMenu(); it
     * stays -1 until then. onActivityResult() uses it as a fallback when no rows are checked.
     */
    private int contextPosition = -1;

    protected Handler mHandler = new ToastHandler(this);

    public OnlineManagerEngine onlineManager;

    /**
     * Called by startFirstLoad() and by onComplete() for later pages; the results are handled by
     * onLoadComplete() and onError().
     */
    protected abstract void loadData();

    /**
     * Does nothing when no action mode has been started; onActivityResult() calls it after a
     * playlist result.
     */
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Like the other show*View helpers, it does nothing before onCreateView() has set emptyLayout.
     * This one alone shows the refresh control, using the text cached in onCreate().
     */
    private void showErrorView() {
        if (emptyLayout != null) {
            emptyLayout.hideProgress();
            emptyLayout.setEmptyText(dataExceptionTip);
            emptyLayout.showRefresh();
            listView.setEmptyView(emptyLayout);
        }
    }

    /**
     * Reads its text through mContext, while the loading and offline views also need getActivity()
     * to be non-null.
     */
    private void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.hideProgress();
            emptyLayout.hideRefresh();
            emptyLayout.setEmptyText(mContext.getResources().getString(
                    R.string.no_data_tip));
            listView.setEmptyView(emptyLayout);
        }
    }

    /**
     * Empty hook, called from the delete confirmation after the progress text is shown, with the
     * checked ids taken when the delete item was pressed.
     */
    protected void onItemsDeleted(long[] musicsDeleted) {
    }

    private void showLoadingView() {
        if (emptyLayout != null && getActivity() != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showProgress();
            emptyLayout.setEmptyText(getActivity().getResources().getString(
                    R.string.wait_loading));
            emptyLayout.hideRefresh();
            listView.setEmptyView(emptyLayout);
        }
    }

    private void showNetworkUnavailableView() {
        if (emptyLayout != null && getActivity() != null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setEmptyText(getActivity().getResources().getString(
                    R.string.network_unavailable));
            emptyLayout.hideRefresh();
            emptyLayout.hideProgress();
            listView.setEmptyView(emptyLayout);
        }
    }

    /**
     * Uses the application context, but getActivity() is dereferenced, so the fragment must be
     * attached.
     */
    private void showToast(int resid) {
        Toast.makeText(getActivity().getApplicationContext(), resid,
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * The long position is narrowed to an int and used directly as a musicList index.
     */
    protected String getMusicId(long position) {
        return adapter.musicList.get((int) position).mId;
    }

    /**
     * Returns a status code. 2000 on success, and also when musicList is null. 2001 when the
     * download_path preference is missing or setDownloadPath() rejects it. 2002 to 2004 come from
     * addDownload(), each after its own toast.
     */
    protected int downloadMusic(int position) {
        if(adapter.musicList != null) {
            MusicLog.v("LocalCategoryFragment",
                    "start download:" + adapter.musicList.get(position).mId
                    + adapter.musicList.get(position).bitrates);
            MusicDownloader downloader = MusicDownloader
                    .getInstance(getActivity().getApplicationContext());
            // Sets the shared downloader's limit to 1 on every call.
            downloader.setMaxDownloadingSize(1);
            // The preference is read with a null default, so an unset preference takes the 2001
            // branch below.
            String downloadPath = MusicUtils.getStringPreference(mContext,
                    "download_path", null);
            if (downloadPath == null) {

                showToast(R.string.downloadpath_invild);
                return 2001;
            }

            // A false result from setDownloadPath() is reported the same way as a missing path: same
            // toast, same 2001.
            if (!downloader.setDownloadPath(downloadPath)) {

                showToast(R.string.downloadpath_invild);
                return 2001;
            }

            // Registered under the music id before addDownload() is called for the same id.
            downloader.addDownloadListener(Long
                    .valueOf(adapter.musicList.get(position).mId),
                    new DownloadStatusHandler(getActivity()));
            int downloadStatus;
            // requiresLogin() is false here; subclasses that override it change the last argument
            // passed to addDownload().
            if (requiresLogin()) {
                downloadStatus = downloader.addDownload(
                        Long.valueOf(adapter.musicList.get(position).mId),
                        DownloadUtils.getDownloadQuality(mContext), true);
            } else {
                downloadStatus = downloader.addDownload(
                        Long.valueOf(adapter.musicList.get(position).mId),
                        DownloadUtils.getDownloadQuality(mContext), false);
            }
            // Tip toast for an invalid download status
            if (2000 != downloadStatus) {
                if (2002 == downloadStatus) {
                    showToast(R.string.musicid_invild);
                    return downloadStatus;
                } else if (2001 == downloadStatus) {
                    showToast(R.string.downloadpath_invild);
                    return downloadStatus;
                } else if (2003 == downloadStatus) {
                    showToast(R.string.downloadpath_not_dir);
                    return downloadStatus;
                } else if (2004 == downloadStatus) {
                    showToast(R.string.downloadpath_cannot_write);
                    return downloadStatus;
                }
            }
            // Any status outside 2000 to 2004 also ends here with no toast; for example, 2005
            // skips every branch and returns 2000.
            return 2000;
        }
        return 2000;
    }

    protected void playMusic(Music music) {
        MusicLog.v("online", "title,id:" + music.mTitle + music.mId);
        MusicUtils.playOnline(mContext, music.mId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("online", "BaseMusicFragment onActivityCreated");
        // Both the adapter, created in onCreate(), and emptyLayout, set in onCreateView(), exist
        // by this point.
        setListAdapter(adapter);
        emptyLayout
                .setListener(new FragmentRefreshListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is the one passed to startActivityForResult() for CreatePlaylistActivity,
        // from both the context menu and the action mode.
        switch (requestCode) {
            case 4:
                Uri uri = null;
                long playlistId = 0;
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                    if (uri != null) {
                        // Checked ids serve as adapter positions. When none are checked, as on the
                        // context menu path, the long-pressed row is used instead; for example,
                        // long-pressing row 5 gives ids = {5}.
                        long[] ids = listView.getCheckedItemIds();
                        if (ids.length == 0 && contextPosition >= 0) {
                            ids = new long[] {
                                contextPosition
                            };
                        }
                        // The last segment of the result URI is parsed as an integer playlist id;
                        // a non-numeric segment throws NumberFormatException.
                        playlistId = Integer.valueOf(uri.getLastPathSegment());
                        // A null result skips both the duplicate check and the add.
                        long[] songIds = MusicUtils.insertMusics(mContext, adapter.musicList, ids);
                        if (songIds != null) {
                            MusicLog.d("test", "ADD_FAVORITE ERROR");
                            // If the playlist already holds every song, nothing is added and the
                            // cancel tip is shown.
                            if (MusicUtils.playlistContainsAll(
                                    this.getActivity(), playlistId,
                                    songIds)) {
                                showToast(R.string.add_playlist_cancel_tip);
                            } else {
                                MusicUtils.addToPlaylist(this.getActivity(), songIds,
                                        playlistId);
                                showToast(R.string.add_playlist_success_tip);
                            }
                        }

                    }
                }
                // Runs for every result code, including a cancelled one.
                finishActionMode();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured here, before onCreate() and onCreateView(), which both rely on it.
        mContext = getActivity();

        onlineManager = OnlineManagerEngine
                .getInstance(mContext.getApplicationContext());

        // The flag is set when the host activity implements StateListener.
        if (StateListener.class
                .isAssignableFrom(activity.getClass())) {
            fromPlaylistHost = true;
        }
    }
    boolean fromPlaylistHost = false;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Ids 16, 17, 22 and 26 match the items added in onCreateContextMenu(); every handler
        // reads the row through contextPosition.
        switch (item.getItemId()) {
            case 3: {
                // The song is inserted locally first to obtain a local id; a negative id aborts
                // the handler and returns false.
                long id = MusicUtils.insertMusic(mContext,
                adapter.musicList.get((int) contextPosition));
                if (id < 0) {
                    MusicLog.d("test", "PLAYLIST_SELECTED ERROR");
                    return false;
                }
                MusicLog.d("test", "PLAYLIST_SELECTED OK");
                long[] songIds = new long[] {
                    id
                };

                // The target playlist id comes from the menu item's intent extra, with 0 as the
                // default.
                long playlistId = item.getIntent().getLongExtra("playlist", 0);
                if (MusicUtils.playlistContains(this.getActivity(),
                        playlistId, id)) {
                    showToast(R.string.add_playlist_cancel_tip);
                } else {
                    MusicUtils.addToPlaylist(this.getActivity(),
                            songIds, playlistId);
                    showToast(R.string.add_playlist_success_tip);
                }

                return true;
            }
            case 4: {
                Intent intent = new Intent();
                intent.setClass(this.getActivity(), CreatePlaylistActivity.class);
                startActivityForResult(intent, 4);
                return true;
            }
            case 16: {
                long id = MusicUtils.insertMusic(mContext,
                        adapter.musicList.get((int) contextPosition));
                if (id < 0) {
                    MusicLog.d("test", "ADD_FAVORITE ERROR");
                    return false;
                }
                MusicUtils.addToFavorites(this.getActivity(),
                        new long[] {
                            id
                        });
                showToast(R.string.favo_success_tip);
                // Breaks instead of returning true, so the result comes from
                // super.onContextItemSelected().
                break;
            }
            case 17: {
                // The favorite is looked up by the online mId; a negative id means no entry was
                // found, and false is returned.
                long favoriteId = MusicUtils.getFavoriteId(
                        this.getActivity(), adapter.musicList.get(contextPosition).mId);
                if (favoriteId < 0) {
                    MusicLog.d("test", "DEL_FAVORITEs ERROR");
                    return false;
                }
                MusicUtils.removeFromFavorites(this.getActivity(), favoriteId);
                showToast(R.string.favo_cancel_tip);
                break;
            }
            case 22: {
                MusicUtils.shareTrackInfo(this.getActivity(),
                        adapter.musicList.get(contextPosition).mArtist, adapter.musicList
                        .get(contextPosition).mTitle);
                return true;
            }
            case 26: {
                // The status code is ignored here; downloadMusic() has already shown any toast.
                downloadMusic(contextPosition);
                return true;
            }

            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tip strings are cached once: dataExceptionTip for the error view, and chooseItemTip
        // for the action mode title.
        dataExceptionTip = getActivity().getResources()
                .getString(R.string.data_exception);
        chooseItemTip = getResources().getString(R.string.has_choose_item);
        // Created here so that onActivityCreated() can attach it.
        adapter = new MusicListAdapter(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {

        // Hide context menu for Empty Item
        Integer pos = (Integer) v.getTag();

        // The row's Integer tag is its adapter position; untagged views get no menu.
        if (pos != null) {
            SubMenu sub = menu.addSubMenu(0, 1,
                    0, R.string.add_to_playlist);
            MusicUtils.makePlaylistMenu(this.getActivity(), sub);

            // Only one of the two favorite items (17 to remove, 16 to add) appears, depending on
            // whether the song is already a favorite.
            if (MusicUtils
                    .isFavorite(this.getActivity(), adapter.musicList
                            .get(pos).mId)) {
                menu.add(0, 17, 0,
                        R.string.del_favorite);
            } else {
                menu.add(0, 16, 0,
                        R.string.addfavorite);
            }
            menu.add(0, 22, 0,
                    R.string.shareinfo);

            menu.add(0, 26, 0, R.string.download_whole_song);

            // Saved for onContextItemSelected() and onActivityResult(), which run after the menu
            // closes.
            contextPosition = pos;

            menu.setHeaderTitle(adapter.musicList.get(pos)
                    .mTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d("online", "BaseMusicFragment onCreateView");

        View view = inflater.inflate(R.layout.online_tone_layout, container,
                false);
        emptyLayout = (EmptyViewLayout) view.findViewById(R.id.empty_layout);
        listView = (ScrollRefreshListView) view.findViewById(android.R.id.list);
        // The fragment itself is the refresh Callback; its onComplete() loads the next page or
        // ends the refresh.
        listView.setOnRefreshListener(this);
        // Multiple-modal mode lets checking rows start the action mode handled by
        // multiChoiceListener, while long presses are also registered for the context menu.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(multiChoiceListener);
        registerForContextMenu(listView);
        return view;
    }

    @Override
    public void onDestroy() {
    	MusicLog.d("online", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerForContextMenu() in onCreateView().
        unregisterForContextMenu(listView);
    }

    public void onError(int errorCode, String errorDescription) {
        MusicLog.d("online", "onError errorCode = " + errorCode
                + ",errorDescription = " + errorDescription + ",mCurrCount = "
                + currentCount);
        // -800 leads to LOAD_NULL and the empty view, and -900 to NETWORK_UNAVAIL and the offline
        // view. Any other code, for example -1, leads to LOAD_ERROR and the error view with its
        // refresh control.
        if (-800 == errorCode) {
            state = State.LOAD_NULL;
            showEmptyView();
        } else if (-900 == errorCode) {
            state = State.NETWORK_UNAVAIL;
            showNetworkUnavailableView();
        } else {
            state = State.LOAD_ERROR;
            showErrorView();
        }
        // Reached in every branch, so the list's refresh always ends.
        listView.onRefreshComplete();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Connectivity is rechecked on every click; when offline, a long toast is shown and
        // nothing plays.
        networkAvailable = (NetworkUtils.isNetworkAvailable(mContext));

        if (!networkAvailable) {

            Toast.makeText(mContext, R.string.network_unavailable,
                    Toast.LENGTH_LONG).show();
        } else {
            // When a subclass requires login, playback also needs an account of the given type and
            // isPurchased() to pass; each failure shows its own toast and returns early.
            if (requiresLogin()) {
                if (AccountUtils.getAccountByType(mContext,
                        "com.ztemt") == null) {
                    // Request to login first.
                    showToast(R.string.login_before_play);

                    return;
                }
                if (!isPurchased(position)) {
                    // Show buy tips.
                    showToast(R.string.play_buy_first);

                    return;

                }
            }

            // The song is inserted into local storage before playback starts.
            MusicUtils.insertMusic(mContext,
                    adapter.musicList.get(position));
            playMusic(adapter.musicList.get(position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag makes sure unregisterReceiver() runs only after onResume() has registered the
        // receiver.
        if (receiverRegistered) {
            mContext.unregisterReceiver(networkReceiver);
        }
    }

    private void onMusicsChecked(long[] itemIds) {
    }

    private boolean canDeleteItems(long[] itemIds) {
        return false;
    }

    private boolean isPurchased(int position) {
        return false;
    }

    /**
     * Null gives null; otherwise each id is used as a musicList index. For example, {0, 3} gives
     * the mIds of rows 0 and 3.
     */
    private String[] getMusicIds(long[] itemIds) {
        if (itemIds == null) {
            return null;
        } else {
            String[] ids = new String[itemIds.length];
            for (int i = 0; i < itemIds.length; i++) {
                Music music = adapter.musicList
                        .get((int) itemIds[i]);
                ids[i] = music.mId;
            }

            return ids;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicLog.d("online", "onResume mState = " + state);
        // NETWORK_UNAVAIL rechecks connectivity and either loads or stays offline. IDLE loads, and
        // LOADING, LOAD_ERROR and LOAD_NULL redraw their views; LOAD_OK leaves the list as it is.
        if (state == State.NETWORK_UNAVAIL) {
            networkAvailable = (NetworkUtils.isNetworkConnected(getActivity()));
            if (!networkAvailable) {
                state = State.NETWORK_UNAVAIL;
                showNetworkUnavailableView();
            } else {
                state = State.IDLE;
                startFirstLoad();
            }
        } else if (state == State.IDLE) {
            startFirstLoad();
        } else if (state == State.LOADING) {
            showLoadingView();
        } else if (state == State.LOAD_ERROR) {
            showErrorView();
        } else if (state == State.LOAD_NULL) {
            showEmptyView();
        }
        // Registered on every resume and paired with the unregister in onPause().
        IntentFilter filter = new IntentFilter();
        // set filter to monitor NETWORK_CONNECTED
        filter.addAction("newwork_connected");
        // set filter to monitor NETWORK_DISCONNECTED
        filter.addAction("network_disconnected");
        mContext.registerReceiver(networkReceiver, filter);
        receiverRegistered = true;
    }

    @Override
    public void onComplete() {
        // For example, with currentCount 20 and totalCount 45 another page is requested; at 45 of
        // 45, the no-more-data toast is shown and the refresh ends.
        if (currentCount < totalCount) {
            loadData();
        } else {
            Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
            listView.onRefreshComplete();
        }
    }

    protected boolean requiresLogin() {
        return false;
    }

    protected boolean canLoadMore() {
        return false;
    }

    private int currentCount = 0;

    /**
     * count replaces totalCount, and the page is appended only while currentCount is below it. For
     * example, with count 45 and pages of 20, currentCount goes 20, 40, 45. A null page sets
     * LOAD_OK and shows the empty view instead.
     */
    public void onLoadComplete(List data, int count) {
        if (data != null) {
            totalCount = count;
            if (currentCount < totalCount) {
                adapter.musicList.addAll((ArrayList) data);
                currentCount += data.size();
                MusicLog.d("onComplete", " mCurrCount = " + currentCount);
                state = State.LOAD_OK;
                adapter.notifyDataSetChanged();
            }
            // Advanced even when nothing was appended because the total was already reached.
            pageIndex++;
        } else {
            state = State.LOAD_OK;
            totalCount = count;
            showEmptyView();
        }
        MusicLog.d("online", "onComplete count = " + count);
        listView.onRefreshComplete();
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            MusicLog.d("online",
                    "BaseMusicFragment onReceive network changed action = "
                            + action);
            // Only the connected action is acted on, and only from NETWORK_UNAVAIL, so a load
            // already under way or finished is not restarted.
            if (action.equals("newwork_connected")) {
                if (state == State.NETWORK_UNAVAIL) {
                    state = State.IDLE;
                    startFirstLoad();
                }
            }
        }
    };

    /**
     * Shows the loading view, calls loadData(), and then marks the state as LOADING.
     */
    protected void startFirstLoad() {
        MusicLog.d("online", "firstLoading");
        showLoadingView();
        loadData();
        state = State.LOADING;
    }

    /**
     * Positions are removed one at a time, each against the list as it stands after the previous
     * removal. For example, {1, 2} applied to [a, b, c, d] removes b, then d. Both counters fall
     * by one per removal.
     */
    public void removeMusics(long[] musics) {
        synchronized (this) {
            for (long music : musics) {
                MusicLog.d("online", "onRemoveMusic pos = " + music);
                adapter.musicList.remove((int) music);
                currentCount--;
                totalCount--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    private final AbsListView.MultiChoiceModeListener multiChoiceListener = new MultiChoiceCallback();

    /**
     * Adds a select-all checkbox as a non-selectable list header while the mode is active and
     * removes it again when the mode ends.
     */
    private class MultiChoiceCallback implements
    ActionMode.Callback, AbsListView.MultiChoiceModeListener {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_playlist_multichoice, menu);
            headerVisible = true;
            actionMode = mode;
            headerText = new TextView(mContext);
            selectAllBox = new CheckBox(mContext);
            selectAllBox.setOnCheckedChangeListener(checkedChangeListener);
            selectAllBox.setButtonDrawable(R.drawable.checkbox_selector_bg);
            // The checkbox is added as a non-selectable header, which shifts list positions by
            // one; setSelection(1) then scrolls to the first data row.
            listView.addHeaderView(selectAllBox, null, false);

            listView.setSelection(1);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Captured when the item is pressed. Delete keeps this array, while the playlist path
            // reads the checked ids again in onActivityResult().
            long[] checkedIds = listView.getCheckedItemIds();

            // Called when the user selects a contextual menu item
            switch (item.getItemId()) {
                case R.id.item_delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mContext);
                    builder.setMessage(R.string.delete_confirm);
                    builder.setPositiveButton(R.string.ok,
                            new DeleteConfirmListener(checkedIds));
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return true;
                case R.id.item_playlist:
                    if (checkedIds == null) {
                        break;
                    }
                    // Go create a new playlist.
                    Intent intent = new Intent();
                    intent.setClass(BaseMusiclistFragment.this.getActivity(),
                            CreatePlaylistActivity.class);
                    // Request code 4 sends the result to onActivityResult(), which adds the
                    // checked rows to the new playlist.
                    startActivityForResult(intent, 4);
                    return true;
                case R.id.item_shuffle:
                    if (checkedIds == null) {
                        break;
                    }
                    MusicUtils.shuffleAll(mContext,
                            getMusicIds(checkedIds), MusicUtils
                            .getDefaultShuffleOn(mContext));
                    return true;
            }
            // Unknown items, and playlist or shuffle with null ids, return false.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            headerVisible = false;
            if (headerText != null && headerVisible) {
                listView.removeHeaderView(headerText);
                headerText = null;
            }

            // Removes the select-all header added in onCreateActionMode().
            if (selectAllBox != null) {
                listView.removeHeaderView(selectAllBox);
            }
        }

        /**
         * Holds the ids captured when delete was pressed, so checks changed while the dialog is
         * open have no effect on it.
         */
        class DeleteConfirmListener implements DialogInterface.OnClickListener {

            long[] checkedIds;

            public DeleteConfirmListener(long[] checkedIds) {
                this.checkedIds = checkedIds;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.showProgress();
                    emptyLayout.setEmptyText(getActivity().getResources().getString(
                            R.string.doing_deleting));
                    emptyLayout.hideRefresh();
                    listView.setEmptyView(emptyLayout);
                }

                onItemsDeleted(checkedIds);

            }
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position,
                long id, boolean checked) {
            // Recomputes menu visibility and the title after every check change.
            int checkedCount = listView.getCheckedItemCount();
            MusicLog.d("test",
                    "onItemCheckedStateChanged: checkedCount " + checkedCount);
            long[] checkedIds = listView.getCheckedItemIds();
            if (checkedIds != null) {
                for (long checkedId : checkedIds) {
                    MusicLog.d("test",
                            "onItemCheckedStateChanged: checkedIds " + checkedId);
                }
            }

            boolean showDelete = canDeleteItems(checkedIds);

            // Delete is shown only when at least one row is checked and canDeleteItems() approves.
            if (checkedCount != 0 && showDelete) {
                mode.getMenu().findItem(R.id.item_delete).setVisible(true);
            } else {
                mode.getMenu().findItem(R.id.item_delete).setVisible(false);
            }

            if (checkedCount == 0) {
                mode.getMenu().findItem(R.id.item_playlist).setVisible(false);
                mode.getMenu().findItem(R.id.item_shuffle).setVisible(false);
                onMusicsChecked(mode, 0, "");
            } else {
                mode.getMenu().findItem(R.id.item_playlist).setVisible(true);
                mode.getMenu().findItem(R.id.item_shuffle).setVisible(true);
                // The title is the count followed by the cached tip; for example, 3 checked rows
                // give "3" + chooseItemTip.
                onMusicsChecked(mode, checkedCount,
                        checkedCount + chooseItemTip);
            }

            BaseMusiclistFragment.this.onMusicsChecked(checkedIds);
        }

        private void onMusicsChecked(ActionMode mode, int checkedCount,
                String title) {
            // The select-all box is checked only when every adapter row is checked, for example 20
            // of 20.
            if (checkedCount == adapter.getCount()) {
                selectAllBox.setChecked(true);
            } else {
                selectAllBox.setChecked(false);
            }

            mode.setTitle(title);
        }
    }

    /**
     * Checking sets every adapter row, offset past the header views. Unchecking treats each
     * checked id as an adapter position, offset the same way.
     */
    final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked) {
            if (isChecked) {
                int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    // Adding the header count turns an adapter index into a list position; with
                    // one header, index 0 becomes position 1.
                    listView.setItemChecked(i + listView.getHeaderViewsCount(), true);
                }
            } else {
                // The ids are read once before the loop, because setItemChecked() changes the
                // checked set.
                long[] checkedIds = listView.getCheckedItemIds();
                for (long checkedId : checkedIds) {
                    listView.setItemChecked((int) checkedId + listView.getHeaderViewsCount(), false);
                }
            }
        }
    };

}
