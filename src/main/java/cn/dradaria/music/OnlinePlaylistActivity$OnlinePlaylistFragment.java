package cn.dradaria.music;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.CloundManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlaylistManager;

public class OnlinePlaylistActivity$OnlinePlaylistFragment extends BaseMusiclistFragment {

    private String mId;
    private String mTitle;
    private PlaylistManager playlistManager;
    Handler mHandler = new OnlinePlaylistHandler(this);
    String listId;
    private final PlaylistManager.PlayListInterface.onGetPlayListInfoListener playlistInfoListener = new PlaylistInfoListener(this);
    private Account account;
    private CloundManager cloundInterface;
    private CloundManager.CloundInterface.onAddSonglistListener addSonglistListener = new OnlinePlaylistAddListener(this);
    private String songIds;
    private CloundManager.CloundInterface.onAddSongToSonglistListener addSongListener = new OnlineSongAddListener(this);

    private void addSongsToPlaylist() {
        // An empty id string sends no request.
        if (!TextUtils.isEmpty(songIds)) {
            showToast2(R.string.wait_collecting);
            cloundInterface.addSongToSonglist(mContext, listId, songIds,
                    addSongListener);
        }
    }

    final void downloadAll() {
        MusicLog.debug("OnlinePlaylistActivity", "Frag playlistDownload");
        // Each row is downloaded by its adapter position.
        int len = adapter.getCount();
        for (int i = 0; i < len; i++) {
            downloadMusic(i);
        }
    }

    // Result codes of creating the songlist on the online service
    void handleAddSonglistResult(int code) {
        // 50000 means the songlist was created, and only then are the songs added. Codes not
        // listed show no message.
        switch (code) {
            case 50000:
                addSongsToPlaylist();
                break;
            case 22452:
                showToast2(R.string.collect_fail_not_login);
                break;
            case 22677:
                showToast2(R.string.collect_fail_for_beyond_limit);
                break;
            case -904:
                showToast2(R.string.collect_fail_for_playlistname_beyond_limit);
                break;
            case 22011:
                showToast2(R.string.collect_fail_for_frequency);
                break;
        }
    }

    // Result codes of adding the songs to the created songlist
    final void handleAddSongResult(int code) {
        // Codes not listed show no message.
        switch (code) {
            case 50000:
                showToast2(R.string.collect_success);
                break;
            case 22679:
                showToast2(R.string.collectt_fail_for_playlist_not_exist);
                break;
            case 22680:
                showToast2(R.string.collectt_fail_for_playlistnum_excees);
                break;
        }
    }

    private void showToast2(int str_id) {
        Toast.makeText(mContext, str_id, Toast.LENGTH_SHORT).show();
    }

    public static OnlinePlaylistActivity$OnlinePlaylistFragment newInstance(
            String id, String title) {
        final OnlinePlaylistActivity$OnlinePlaylistFragment list = new OnlinePlaylistActivity$OnlinePlaylistFragment();
        final Bundle args = new Bundle();
        // The id is stored under "type", and onCreate reads it back under that same key.
        args.putString("type", id);
        args.putString("title", title);
        list.setArguments(args);
        return list;
    }

    private String buildSongIds() {
        StringBuilder ids = new StringBuilder();
        int size = adapter.musicList.size();
        for (int i = 0; i < size; i++) {
            ids.append(((Music) adapter.musicList.get(i)).mId);
            // The ids are comma-separated with no trailing comma. For example, ids 11, 22, 33 give
            // "11,22,33". An empty list gives "".
            if (i < size - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    final void collectSongs() {
        // With no account of this type, collecting stops with the not-logged-in message.
        account = AccountUtils.getAccountByType(mContext,
                "com.ztemt");
        if (account == null) {
            showToast2(R.string.collect_fail_not_login);
        } else {
            songIds = buildSongIds();
            if (!TextUtils.isEmpty(songIds)) {
                // Collecting takes two steps. First a songlist named mTitle is created. Then, if
                // that returns 50000, the songs are added to it.
                createSonglist();
            }
        }
    }

    private void createSonglist() {
        // Created on first use and reused afterwards.
        if (cloundInterface == null) {
            cloundInterface = OnlineManagerEngine.getInstance(
                    mContext.getApplicationContext()).getCloundManager(
                            mContext.getApplicationContext());
        }
        cloundInterface.addSonglist(mContext, mTitle,
                addSonglistListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so mId and mTitle are already set when the
        // base class runs.
        mId = getArguments().getString("type");
        mTitle = getArguments().getString("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        MusicLog.debug("OnlinePlaylistFragment",
                "TopMusiclistFragment loadData");
        // Created on first load and reused on later loads.
        if (playlistManager == null) {
            playlistManager = AlbumManagerProvider
                    .getPlayListManager(mContext.getApplicationContext());
        }
        playlistManager.getPlayListInfo(mContext, mId,
                playlistInfoListener);
    }

}
