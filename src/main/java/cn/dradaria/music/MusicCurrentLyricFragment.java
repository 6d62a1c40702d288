/*
 * Finds, parses and shows the current track's lyric. loadLyric picks a .lrc by a fixed priority or
 * starts an async online download; parseAndShowLyric parses the file into musicLyric, and
 * resumeScrolling posts syncRunnable on lyricHandler to follow playback. Status texts and lyric
 * lines both go through scrollLyric, which fills lyricParams and sends message 1 to lyricHandler.
 * onDestroyView clears pending handler work, unregisters the receiver and drops the view; many
 * fields are package-visible for the helper classes built with this fragment.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dradaria.music.util.LyricLine;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicLyric;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;
import cn.dradaria.music.view.LyricScrollView;

import com.baidu.music.onlinedata.OnlineManagerEngine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 歌词页: shows the current track's .lrc scrolled to the playback position. Dragging the lyric
 * seeks, a tap goes back to the album page.
 */
public class MusicCurrentLyricFragment extends Fragment {
    // 最后收到的播放状态, 亮屏时据此恢复滚动
    boolean hasLyricsPending;
    // 新歌词的第一次显示
    boolean hasLyric = false;
    // 是否在跟随播放位置
    boolean isLyricActive = false;
    // 歌词偏移, 毫秒
    int currentLine = 0;
    Context mContext;
    /**
     * Path of the lyric being shown; parseAndShowLyric reads it, so it must be set before that
     * call.
     */
    String lyricFilePath;
    String songName;
    /**
     * Read once in onCreateView; loadLyric and parseAndShowLyric show it, so they depend on the
     * view having been created.
     */
    String noLyricsText;
    LyricScrollView lyricView;
    /**
     * Non-null only while a parsed lyric is loaded; resumeScrolling does nothing without it.
     */
    MusicLyric musicLyric;
    LyricLine lyricInfo;
    LyricLine pendingLyricInfo;
    /**
     * The parsed lyric's whole text, taken when the file opens.
     */
    String lyricSource;
    Handler lyricHandler = new LyricUpdateHandler(this);
    /**
     * One map reused by every scrollLyric call; each call replaces the values stored by the one
     * before.
     */
    Map lyricParams = new HashMap();

    /**
     * False makes the lyric view non-scrollable, set in onCreateView and setShowLyric.
     */
    private boolean showLyric;
    private String trackPath;
    private String netSongId;
    private String artistName;
    private Runnable syncRunnable = new LyricSyncRunnable(this);
    private BroadcastReceiver lyricReceiver = new LyricBroadcastReceiver(this);

    /**
     * Leaves trackPath null, so onActivityCreated loads nothing until loadLyric is called;
     * Fragment recreation needs this public no-argument constructor.
     */
    public MusicCurrentLyricFragment() {
    }

    /**
     * The stored values are used once, in onActivityCreated, to load the first lyric.
     */
    public MusicCurrentLyricFragment(boolean showLyric, String path, String track, String netSongId,
            String artist) {
        this.showLyric = showLyric;
        this.trackPath = path;
        this.songName = track;
        this.netSongId = netSongId;
        this.artistName = artist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        noLyricsText = getString(R.string.no_lyrics);
        View view = inflater.inflate(R.layout.music_lyric_layout, container, false);
        lyricView = (LyricScrollView) view.findViewById(R.id.lyric);
        // The saved lyric_size preference overrides the big default text size, and the line
        // spacing is derived from the same size.
        int size = MusicUtils.getIntPref(mContext, "lyric_size",
                getResources().getDimensionPixelSize(R.dimen.ark_textsize_big));
        lyricView.setTextSize(size);
        lyricView.setLineSpacing(size * 2.0F, 0.0F);
        lyricView.setScrollListener(new LyricSyncListener(this));
        lyricView.setOnClickListener(new LyricPlayClickListener(this));
        lyricView.setScrollable(showLyric);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter f = new IntentFilter();
        f.addAction("cn.dradaria.music.metachanged");
        f.addAction("cn.dradaria.music.playstatechanged");
        f.addAction("cn.dradaria.music.lyric");
        f.addAction("cn.dradaria.music.lyric.time.adjust");
        f.addAction("cn.dradaria.music.lyric.size.adjust");
        f.addAction(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(lyricReceiver, f);
        // Seeds the play state used on screen-on, since no broadcast may arrive until playback
        // changes.
        hasLyricsPending = MusicUtils.isPlaying();
        // Without a path from the constructor nothing loads here; a later loadLyric call does it.
        if (trackPath != null) {
            loadLyric(Uri.parse(trackPath), songName, netSongId, artistName);
        }
    }

    @Override
    public void onDestroyView() {
        // Scrolling and every handler message are cleared before unregistering; nulling lyricView
        // makes setShowLyric and stopScrolling skip it afterwards.
        stopScrolling();
        lyricHandler.removeCallbacksAndMessages(null);
        mContext.unregisterReceiver(lyricReceiver);
        lyricView = null;
        super.onDestroyView();
    }

    /**
     * 电台模式下不能拖动歌词定位
     */
    public void setShowLyric(boolean show) {
        showLyric = show;
        if (lyricView != null) {
            // Before the view exists only the flag is stored; onCreateView applies it.
            lyricView.setScrollable(show);
        }
    }

    /**
     * Takes a .lrc file, or a track whose lyric is the one chosen for it, the one next to the track
     * or a downloaded one; without any it is downloaded.
     */
    final void loadLyric(Uri uri, String track, String netSongId, String artist) {
        String path = uri.getPath();
        // A Uri without a path returns before any state changes, so the old lyric stays shown.
        if (path == null) {
            return;
        }
        songName = track;
        this.netSongId = netSongId;
        artistName = artist;
        // The offset preference is keyed by track name: track Song reads Song-lyric-offset,
        // defaulting to 0; a null track is concatenated as null-lyric-offset.
        currentLine = MusicUtils.getIntPref(mContext, track + "-lyric-offset", 0);
        // Stops the old runnable before clearing, so it never runs against the cleared lyric.
        stopScrolling();
        clearLyric();
        String lrc = null;
        String chosen = MusicUtils.getStringPref(mContext, track + "-lyric-path", null);
        // Priority: the Uri itself when it ends in .lrc in any case, then the path saved for this
        // track if the file still exists, then a .lrc next to the track.
        if (path.toLowerCase().endsWith(".lrc")) {
            lrc = path;
        } else if (chosen != null && new File(chosen).exists()) {
            // 用户为这首歌选过的歌词
            lrc = chosen;
        } else {
            int dot = path.lastIndexOf('.');
            // The extension is cut only when the last dot follows the last slash:
            // /sdcard/a.b/song.mp3 gives /sdcard/a.b/song.lrc, and /sdcard/a.b/song also gives
            // /sdcard/a.b/song.lrc instead of cutting at the folder's dot.
            String sibling = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + ".lrc";
            if (new File(sibling).exists()) {
                lrc = sibling;
            }
        }
        String lyricDir = PathManager.getInstance(mContext).getPath2(PathTag.LYRIC);
        // The download folder is searched only when nothing was found, a track name exists and the
        // folder path is known.
        if (lrc == null && track != null && lyricDir != null) {
            // 下载的歌词以 "歌名-歌手.lrc" 命名
            File downloaded = new File(lyricDir,
                    TextUtils.isEmpty(artist) ? track + ".lrc" : track + "-" + artist + ".lrc");
            // For track Song and artist Singer the file looked for is Song-Singer.lrc; with an
            // empty artist it is Song.lrc.
            if (downloaded.exists()) {
                lrc = downloaded.getAbsolutePath();
            }
        }
        // A found file is parsed now; otherwise, with a track name and a network connection, a
        // searching text is shown while the lyric manager downloads into lyricDir and reports to
        // LyricPageDownloadCallback; failing both, the no-lyrics text is shown.
        if (lrc != null) {
            lyricFilePath = lrc;
            parseAndShowLyric();
        } else if (track != null && NetworkUtils.isNetworkConnected(mContext)) {
            MusicLog.verbose("lyric", "download lyric:" + track + "," + artist);
            // Status texts go through the same scrollLyric path as lyric lines, with 1000 ms and
            // both addresses 0.
            scrollLyric(1000L, getString(R.string.find_lyrics), 0L, 0L);
            OnlineManagerEngine.getInstance(mContext.getApplicationContext())
                    .getLyricManager(mContext.getApplicationContext())
                    .getLyricFileAsync(track, artist, lyricDir, new LyricPageDownloadCallback(this));
        } else {
            scrollLyric(1000L, noLyricsText, 0L, 0L);
        }
    }

    /**
     * Parses lyricFilePath and starts following the playback position.
     */
    final void parseAndShowLyric() {
        MusicLyric lyric = new MusicLyric();
        // A nonzero result from open counts as failure: the no-lyrics text is shown and every
        // lyric field is reset.
        if (lyricFilePath == null || lyric.open(lyricFilePath) != 0) {
            scrollLyric(1000L, noLyricsText, 0L, 0L);
            clearLyric();
            return;
        }
        musicLyric = lyric;
        lyricSource = musicLyric.getAllText();
        lyricInfo = musicLyric.getLine(0);
        // Marks the first display of this lyric, then starts following playback.
        hasLyric = true;
        resumeScrolling();
    }

    /**
     * Drops the parsed data and flags but keeps lyricFilePath and whatever text the view shows.
     */
    final void clearLyric() {
        musicLyric = null;
        lyricInfo = null;
        pendingLyricInfo = null;
        hasLyric = false;
        isLyricActive = false;
    }

    final void resumeScrolling() {
        if (musicLyric == null) {
            return;
        }
        isLyricActive = true;
        // Removing first leaves at most one queued copy of syncRunnable from this call.
        lyricHandler.removeCallbacks(syncRunnable);
        lyricHandler.post(syncRunnable);
    }

    final void stopScrolling() {
        // Leaves isLyricActive and the parsed lyric as they are, so resumeScrolling can continue
        // from them.
        lyricHandler.removeCallbacks(syncRunnable);
        if (lyricView != null) {
            lyricView.stopSmoothScroll();
        }
    }

    /**
     * Shows lyric and moves the highlight to the text between address and nextAddress within time
     * ms.
     */
    final void scrollLyric(long time, String lyric, long address, long nextAddress) {
        // Boxes the numbers as Long into the shared map, then sends empty message 1 so
        // lyricHandler handles the update on its thread.
        lyricParams.put("lyric", lyric);
        lyricParams.put("address", Long.valueOf(address));
        lyricParams.put("nextaddress", Long.valueOf(nextAddress));
        lyricParams.put("time", Long.valueOf(time));
        lyricHandler.sendEmptyMessage(1);
    }
}
