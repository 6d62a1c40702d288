/*
 * Activity that lists the user's cloud playlists and can create new ones or reload the list,
 * through the CloundManager obtained from OnlineManagerEngine. The activity registers itself as
 * the listener for every CloundManager callback it uses. Most callbacks are empty, and the add and
 * delete callbacks only toast the raw result. A playlist-list result with error code 50000 is
 * passed to mHandler as message 1 carrying the SonglistList, so PlaylistHandler performs the
 * display update; other codes are dropped. Creating a playlist goes through a dialog whose buttons
 * are handled by CreatePlaylistOkListener and CreatePlaylistCancelListener.
 */
package cn.dradaria.music;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.dradaria.music.util.DialogFactory;

import com.baidu.music.model.MusicList;
import com.baidu.music.model.Songlist;
import com.baidu.music.model.SonglistList;
import com.baidu.music.onlinedata.CloundManager;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.isCloundSongListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onAddSongToSonglistListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onAddSonglistListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onCloundSongAddListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onCloundSongDelListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onDelSongInSonglistListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onDelSonglistListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetCloundMusicListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetCollectSongsListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetSonglistDetailListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetSonglistListsListener;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onUpdateSonglistListener;
import com.baidu.music.onlinedata.OnlineManagerEngine;

public class CloudPlaylistActivity extends Activity implements View.OnClickListener,
        isCloundSongListener,
        onAddSongToSonglistListener, onAddSonglistListener,
        onCloundSongAddListener, onCloundSongDelListener,
        onDelSongInSonglistListener, onDelSonglistListener,
        onGetCloundMusicListener, onGetCollectSongsListener,
        onGetSonglistDetailListener, onGetSonglistListsListener,
        onUpdateSonglistListener {
    private Button createButton;
    private Button refreshButton;
    private ListView playlistView;
    CloundManager cloundManager;

    /**
     * Sends a fixed, comma-separated string of song ids to the given songlist; the outcome arrives
     * in onAddSongToSonglist().
     */
    final void addSongToPlaylist(String songlistId) {
        cloundManager.addSongToSonglist(this, songlistId,
                "23473715,14950804,14892464", this);
    }

    private void loadPlaylists() {
        // Requests the list with the arguments 1, 50 and false; the result comes back through
        // onGetSonglistLists().
        cloundManager.getSonglistLists(this, 1, 50, false, this);
    }

    private void showCreatePlaylistDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog view is inflated without a parent, and its EditText is handed to the OK
        // listener.
        View dialogView = li.inflate(R.layout.crateplaylist_view, null, false);

        final EditText playlistText = (EditText) dialogView
                .findViewById(R.id.playlistname);
        DialogFactory
                .createBuilder(this)
                .setTitle("New CloundPlaylist")
                .setView(dialogView)
                .setPositiveButton("OK",
                        new CreatePlaylistOkListener(this, playlistText))
                .setNegativeButton("Cancel", new CreatePlaylistCancelListener(this))
                .show();
    }

    @Override
    public void isCloundSong(String songid, int errCode) {

    }

    @Override
    public void onAddSongToSonglist(String songlistId, String ids, int errorId) {
        Toast.makeText(this,
                "songlistId = " + songlistId + ",ids = " + ids + ",result = "
                        + errorId,
                Toast.LENGTH_LONG)
                .show();

    }

    @Override
    public void onAddSonglist(String songlistId, int id) {
        Toast.makeText(this,
                "Playlsit id = " + songlistId + ",result = " + id,
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onClick(View v) {
        // The two buttons registered in onCreate() are told apart by view id.
        switch (v.getId()) {
            case R.id.create_playlist:
                showCreatePlaylistDialog();
                break;
            case R.id.refresh_playlist:
                loadPlaylists();
                break;
        }
    }

    @Override
    public void onCloundSongAdd(String ids, int id) {

    }

    @Override
    public void onCloundSongDel(String ids, int id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_playlist);
        // Obtained from OnlineManagerEngine with the application context before any button can
        // trigger a request.
        cloundManager = OnlineManagerEngine.getInstance(getApplicationContext()).getCloundManager(
                getApplicationContext());

        createButton = (Button) findViewById(R.id.create_playlist);
        refreshButton = (Button) findViewById(R.id.refresh_playlist);
        playlistView = (ListView) findViewById(R.id.playlist_list);

        createButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        // The adapter is attached once here; the list contents arrive later through mHandler.
        adapter = new CloudPlaylistAdapter(this, this);
        playlistView.setAdapter(adapter);
    }

    @Override
    public void onDelSongInSonglist(String songlistId, String ids, int id) {

    }

    @Override
    public void onDelSonglist(String songlistId, int id) {
        Toast.makeText(this,
                "Playlsit id = " + songlistId + ",result = " + id,
                Toast.LENGTH_SHORT)
                .show();
    }

    CloudPlaylistAdapter adapter;

    @Override
    public void onGetCloundMusic(MusicList ml) {

    }

    @Override
    public void onGetCollectSongs(MusicList ml) {

    }

    int playlistCount = 0;

    @Override
    public void onGetSonglistDetail(Songlist pl, int id) {

    }

    @Override
    public void onGetSonglistLists(SonglistList sl) {
        // Only error code 50000 is forwarded; for any other code, playlistCount keeps its previous
        // value and no message is sent.
        if (sl.getErrorCode() == 50000) {
            playlistCount = sl.getCount();
            // Message 1 carries the whole SonglistList as obj for PlaylistHandler to read.
            Message msg = mHandler.obtainMessage(1);
            msg.obj = sl;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onUpdateSonglistName(String songlistId, int id) {

    }

    View.OnClickListener createClickListener = new PlaylistClickListener(this);

    View.OnClickListener refreshClickListener = new PlaylistDeleteClickListener(this);


    /**
     * Built with this activity and receives message 1 from onGetSonglistLists().
     */
    private Handler mHandler = new PlaylistHandler(this);
}
