package cn.dradaria.music.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.format.Time;

import cn.dradaria.music.IMusicPlaybackService;
import cn.dradaria.music.MediaPlaybackService;
import cn.dradaria.music.TimeCloseService;

import java.io.PrintWriter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.SubMenu;

import cn.dradaria.music.R;
import cn.dradaria.music.cache.ResultListener;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.music.model.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import android.os.Build;

import java.util.Locale;

public class MusicUtils {

    /**
     * The key names sort by: trimmed and upper-cased.
     */
    public static String getSortKey(String name) {
        if (name == null) {
            return null;
        }
        return name.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * The index letter of a sort key's first character; anything but A-Z files under '#'.
     */
    public static char getFirstLetter(char c) {
        return (c >= 'A' && c <= 'Z') ? c : '#';
    }

    /**
     * Whether the phone runs the maker's own build, which names the music folder.
     */
    public static boolean isNubiaBuild() {
        return "nubia".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * The mounted storage roots, primary external storage first; refreshed by initStoragePaths.
     */
    static java.util.ArrayList<java.io.File> storagePaths = new java.util.ArrayList<java.io.File>();

    /**
     * Rereads which storage roots are mounted, e.g. after a card is inserted.
     */
    public static void initStoragePaths(android.content.Context context) {
        java.util.ArrayList<java.io.File> paths = new java.util.ArrayList<java.io.File>();
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            paths.add(android.os.Environment.getExternalStorageDirectory());
        }
        java.io.File secondary = StorageUtils.getSecondaryStorageDir();
        if (secondary != null
                && android.os.Environment.MEDIA_MOUNTED.equals(StorageUtils.getSecondaryStorageState())) {
            paths.add(secondary);
        }
        storagePaths = paths;
    }

    /**
     * The mounted storage roots, as a copy the caller may change.
     */
    public static java.util.ArrayList<java.io.File> getStorageDirectories(android.content.Context context) {
        initStoragePaths(context);
        return new java.util.ArrayList<java.io.File>(storagePaths);
    }

    /**
     * The folders a music scan walks: every mounted storage root.
     */
    public static java.util.ArrayList<java.io.File> getMusicList(android.content.Context context) {
        return getStorageDirectories(context);
    }

    /**
     * The name with the characters a file name may not hold (/ \ : * ? " < > |) turned into '_'.
     */
    public static String toFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /*
     * Browsing: provider queries, playlists, favourites, song ids and deletion.
     */

    private static final Uri AUDIOS_URI = Uri.parse("content://nubia.music/audios");
    private static final Uri MUSICINFOS_URI = Uri.parse("content://nubia.music/musicInfos");
    private static final Uri FAVORITES_URI = Uri.parse("content://nubia.music/favorites");
    private static final Uri PLAYLISTS_URI = Uri.parse("content://nubia.music/playlists");
    private static final Uri PLAYLIST_DATAS_URI = Uri.parse("content://nubia.music/playlistDatas");

    /**
     * One batch of playlist rows, filled by changePlaylistValues for the bulkInsert that follows.
     */
    public static ContentValues[] playlistValues;

    /**
     * A provider that refuses the query gives null, as an unmounted storage does.
     */
    public static Cursor query(Context context, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        try {
            ContentResolver resolver = context.getContentResolver();
            if (resolver == null) {
                return null;
            }
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (UnsupportedOperationException ex) {
            return null;
        }
    }

    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    private static String[] toArgs(long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        return args;
    }

    private static long[] toArray(Collection<Long> ids) {
        long[] list = new long[ids.size()];
        int i = 0;
        for (Long id : ids) {
            list[i++] = id.longValue();
        }
        return list;
    }

    /**
     * The first column of every row as ids; a null cursor gives an empty list.
     */
    private static long[] readIds(Cursor cursor) {
        if (cursor == null) {
            return new long[0];
        }
        try {
            long[] list = new long[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                list[i++] = cursor.getLong(0);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    private static long readFirstId(Cursor cursor) {
        long[] ids = readIds(cursor);
        return ids.length == 0 ? -1 : ids[0];
    }

    public static void addToFavorites(Context context, long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        ContentValues[] values = new ContentValues[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = new ContentValues(1);
            values[i].put("audio_id", ids[i]);
        }
        context.getContentResolver().bulkInsert(FAVORITES_URI, values);
    }

    public static void addFavorites(Context context, long[] ids) {
        addToFavorites(context, ids);
    }

    public static void removeFromFavorites(Context context, long[] ids) {
        new FavoritesDeleteTask(ids, context.getApplicationContext()).start();
    }

    public static void removeFromFavorites(Context context, long id) {
        removeFromFavorites(context, new long[] { id });
    }

    public static void removeFavorites(Context context, long[] ids) {
        removeFromFavorites(context, ids);
    }

    public static void removeFavorite(Context context, long id) {
        removeFromFavorites(context, new long[] { id });
    }

    /**
     * True only when every one of the songs is a favourite.
     */
    public static boolean areFavorites(Context context, long[] ids) {
        if (ids == null || ids.length == 0) {
            return false;
        }
        LinkedHashSet<Long> unique = new LinkedHashSet<Long>();
        for (long id : ids) {
            unique.add(Long.valueOf(id));
        }
        long[] wanted = toArray(unique);
        long[] found = readIds(query(context, FAVORITES_URI, new String[] { "audio_id" },
                "audio_id IN (" + placeholders(wanted.length) + ")", toArgs(wanted), null));
        return found.length >= wanted.length;
    }

    public static boolean isFavorite(Context context, long[] ids) {
        return areFavorites(context, ids);
    }

    /**
     * Whether the online song with this id is stored and a favourite.
     */
    public static boolean isFavorite(Context context, String songId) {
        return getFavoriteId(context, songId) >= 0;
    }

    /**
     * The local id of the favourite online song with this id, or -1.
     */
    public static long getFavoriteId(Context context, String songId) {
        if (songId == null) {
            return -1;
        }
        return readFirstId(query(context, AUDIOS_URI, new String[] { "_id" },
                "song_id=? AND _id IN (SELECT audio_id FROM favorites)", new String[] { songId },
                null));
    }

    /**
     * Adds the songs in a worker thread; a context that is a TaskListener hears when it is done.
     */
    public static void addToPlaylist(Context context, long[] ids, long playlistId) {
        new PlaylistInsertThread(ids, playlistId, context).start();
    }

    /**
     * The ids, each once, that the playlist does not hold yet, in their given order.
     */
    public static long[] getOneSegmentIds2(Context context, long[] ids, long playlistId) {
        long[] present = readIds(query(context, PLAYLIST_DATAS_URI, new String[] { "audio_id" },
                "playlist_id=?", new String[] { String.valueOf(playlistId) }, null));
        HashSet<Long> skip = new HashSet<Long>();
        for (long id : present) {
            skip.add(Long.valueOf(id));
        }
        LinkedHashSet<Long> wanted = new LinkedHashSet<Long>();
        for (long id : ids) {
            if (!skip.contains(Long.valueOf(id))) {
                wanted.add(Long.valueOf(id));
            }
        }
        return toArray(wanted);
    }

    /**
     * Fills playlistValues with the rows for ids[offset] up to len of them, fewer at the end.
     */
    public static void changePlaylistValues(long[] ids, int offset, int len, long playlistId) {
        int count = Math.max(0, Math.min(len, ids.length - offset));
        playlistValues = new ContentValues[count];
        for (int i = 0; i < count; i++) {
            playlistValues[i] = new ContentValues(2);
            playlistValues[i].put("playlist_id", playlistId);
            playlistValues[i].put("audio_id", ids[offset + i]);
        }
    }

    public static boolean playlistContainsAll(Context context, long playlistId, long[] ids) {
        return getOneSegmentIds2(context, ids, playlistId).length == 0;
    }

    public static boolean playlistContains(Context context, long playlistId, long id) {
        return playlistContainsAll(context, playlistId, new long[] { id });
    }

    public static boolean isInPlaylist(Context context, long playlistId, long[] ids) {
        return playlistContainsAll(context, playlistId, ids);
    }

    public static void removeFromPlaylist(Context context, long[] ids, long playlistId) {
        new PlaylistDeleteTask(ids, String.valueOf(playlistId), context.getApplicationContext())
                .start();
    }

    /**
     * Deletes the playlist; the database drops its songs with it.
     */
    public static void deletePlaylist(Context context, long playlistId) {
        context.getContentResolver().delete(ContentUris.withAppendedId(PLAYLISTS_URI, playlistId),
                null, null);
    }

    /**
     * Item 4 makes a new playlist; one item 3 per playlist carries its id in the "playlist" extra.
     */
    public static void makePlaylistMenu(Context context, SubMenu sub) {
        sub.clear();
        sub.add(1, 4, 0, R.string.new_playlist);
        Cursor cursor = query(context, PLAYLISTS_URI, new String[] { "playlist_id", "playlist_name" },
                null, null, "playlist_name");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Intent intent = new Intent();
                intent.putExtra("playlist", cursor.getLong(0));
                sub.add(1, 3, 0, cursor.getString(1)).setIntent(intent);
            }
        } finally {
            cursor.close();
        }
    }

    public static void populatePlaylistMenu(Context context, SubMenu sub) {
        makePlaylistMenu(context, sub);
    }

    private static long[] getSongsBy(Context context, String column, long[] ids) {
        if (ids == null || ids.length == 0) {
            return null;
        }
        return readIds(query(context, AUDIOS_URI, new String[] { "_id" },
                "type=0 AND " + column + " IN (" + placeholders(ids.length) + ")", toArgs(ids),
                "title_key"));
    }

    /**
     * The local songs of the given albums.
     */
    public static long[] getSongList(Context context, long[] albumIds) {
        return getSongsBy(context, "album_id", albumIds);
    }

    /**
     * The local songs of the given artists.
     */
    public static long[] getAlternateSongList(Context context, long[] artistIds) {
        return getSongsBy(context, "artist_id", artistIds);
    }

    public static long getAudioIdByPath(Context context, String path) {
        if (path == null) {
            return -1;
        }
        return readFirstId(query(context, AUDIOS_URI, new String[] { "_id" }, "data=?",
                new String[] { path }, null));
    }

    /**
     * A stored local song with this title, artist and album, or -1.
     */
    public static long findSongId(Context context, String artist, String album, String title) {
        if (title == null) {
            return -1;
        }
        ArrayList<String> args = new ArrayList<String>();
        StringBuilder where = new StringBuilder("type=0 AND title=?");
        args.add(title);
        if (artist != null) {
            where.append(" AND artist=?");
            args.add(artist);
        }
        if (album != null) {
            where.append(" AND album=?");
            args.add(album);
        }
        return readFirstId(query(context, AUDIOS_URI, new String[] { "_id" }, where.toString(),
                args.toArray(new String[args.size()]), null));
    }

    /**
     * The local ids of finished downloads, given their download ids; downloads not in the library
     * are left out.
     */
    public static long[] toAudioIds(Context context, long[] downloadIds) {
        DownloadDatabaseHelper db = DownloadDatabaseHelper.getInstance(context, "nubiaMp3DB.db", 2);
        if (db == null || downloadIds == null) {
            return null;
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        for (long downloadId : downloadIds) {
            Cursor cursor = db.query(DownloadContract.getContentUri(), new String[] { "save_path",
                    "file_name", "postfix" }, "_id=?", new String[] { String.valueOf(downloadId) },
                    null);
            if (cursor == null) {
                continue;
            }
            String path = null;
            if (cursor.moveToFirst()) {
                path = cursor.getString(0) + cursor.getString(1) + "." + cursor.getString(2);
            }
            cursor.close();
            long id = getAudioIdByPath(context, path);
            if (id >= 0) {
                ids.add(Long.valueOf(id));
            }
        }
        return toArray(ids);
    }

    /**
     * Stores an online song (type 1, matched by its song id) and returns its local id, or -1.
     */
    public static long insertMusic(Context context, Music music) {
        if (music == null || music.mId == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("type", 1);
        values.put("song_id", music.mId);
        values.put("title", music.mTitle);
        values.put("artist", music.mArtist);
        values.put("album", music.mAlbumTitle);
        Uri uri = context.getContentResolver().insert(MUSICINFOS_URI, values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Stores the songs at the given positions of the list; null when none could be stored.
     */
    public static long[] insertMusics(Context context, List<Music> list, long[] positions) {
        if (list == null || positions == null) {
            return null;
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        for (long position : positions) {
            if (position >= 0 && position < list.size()) {
                long id = insertMusic(context, list.get((int) position));
                if (id >= 0) {
                    ids.add(Long.valueOf(id));
                }
            }
        }
        return ids.isEmpty() ? null : toArray(ids);
    }

    /**
     * Stores every song of the list and returns their local ids; null for no list.
     */
    public static long[] getSongIds(Context context, List<Music> list) {
        if (list == null) {
            return null;
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        for (Music music : list) {
            long id = insertMusic(context, music);
            if (id >= 0) {
                ids.add(Long.valueOf(id));
            }
        }
        return toArray(ids);
    }

    public static long[] getMusicIds(Context context, List<Music> list) {
        return getSongIds(context, list);
    }

    /**
     * Removes the songs from the library, and their files too when deleteFiles is set. Progress
     * goes to onCode (songs done), the closing message to onResult; a worker thread's looper is
     * quit at the end.
     */
    public static void deleteTracks(Context context, long[] ids, ResultListener listener,
            boolean deleteFiles) {
        if (ids != null && ids.length > 0) {
            HashMap<Long, String> paths = new HashMap<Long, String>();
            Cursor cursor = query(context, AUDIOS_URI, new String[] { "_id", "data" },
                    "_id IN (" + placeholders(ids.length) + ")", toArgs(ids), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    paths.put(Long.valueOf(cursor.getLong(0)), cursor.getString(1));
                }
                cursor.close();
            }
            for (int i = 0; i < ids.length; i++) {
                String path = paths.get(Long.valueOf(ids[i]));
                if (deleteFiles && path != null) {
                    File file = new File(path);
                    if (file.exists() && !file.delete()) {
                        MusicLog.w("MusicUtils", "could not delete " + path);
                    }
                }
                if (listener != null) {
                    listener.onCode(i + 1);
                }
            }
            context.getContentResolver().delete(MUSICINFOS_URI,
                    "_id IN (" + placeholders(ids.length) + ")", toArgs(ids));
            // the deleted songs leave the play queue and the download manager's list too
            for (String path : paths.values()) {
                if (path != null) {
                    DownloadUtils.deleteDownloadByPath(context, path);
                }
            }
            if (sService != null) {
                try {
                    sService.removeTracks(ids);
                } catch (RemoteException ex) {
                    MusicLog.w("MusicUtils", "queue not updated: " + ex);
                }
            }
        }
        if (listener != null) {
            int count = ids == null ? 0 : ids.length;
            listener.onResult(context.getResources().getString(R.string.del_suc, count));
        }
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            looper.quit();
        }
    }

    /*
     * Playback: the bound service, starting and queueing songs, preferences and the sleep timer.
     */

    /**
     * The bound playback service, null while none is bound. Callers read it under three names;
     * all three are set together when a binding connects or goes.
     */
    public static IMusicPlaybackService sService = null;
    public static IMusicPlaybackService service = null;
    public static IMusicPlaybackService playbackService = null;

    private static final HashMap<Context, ServiceConnectionWrapper> sConnectionMap =
            new HashMap<Context, ServiceConnectionWrapper>();

    // a play or queue request made while no binding existed, run once the service connects
    private static long[] sPendingList;
    private static int sPendingPosition;
    private static boolean sPendingShuffle;
    private static boolean sPendingEnqueue;
    private static ContextHolder sPendingToken;

    static void setService(IMusicPlaybackService bound) {
        sService = bound;
        service = bound;
        playbackService = bound;
    }

    /**
     * Starts the playback service and binds to it; the token unbinds again.
     */
    public static ContextHolder bindToService(Context context, ServiceConnection callback) {
        Context realContext = context;
        if (context instanceof Activity && ((Activity) context).getParent() != null) {
            realContext = ((Activity) context).getParent();
        }
        ContextWrapper cw = new ContextWrapper(realContext);
        cw.startService(new Intent(cw, MediaPlaybackService.class));
        ServiceConnectionWrapper sb = new ServiceConnectionWrapper(callback);
        if (cw.bindService(new Intent().setClass(cw, MediaPlaybackService.class), sb, 0)) {
            sConnectionMap.put(cw, sb);
            return new ContextHolder(cw);
        }
        MusicLog.e("MusicUtils", "Failed to bind to service");
        return null;
    }

    public static ContextHolder bindService(Context context, ServiceConnection callback) {
        return bindToService(context, callback);
    }

    public static void unbindFromService(ContextHolder token) {
        if (token == null) {
            return;
        }
        ContextWrapper cw = token.context;
        ServiceConnectionWrapper sb = sConnectionMap.remove(cw);
        if (sb == null) {
            return;
        }
        cw.unbindService(sb);
        if (sConnectionMap.isEmpty()) {
            setService(null);
        }
    }

    public static void unbindService(ContextHolder token) {
        unbindFromService(token);
    }

    /**
     * Called when a binding connects: a request made before any binding runs now, and the
     * binding made only for it goes again.
     */
    public static void notifyServiceReady() {
        if (sPendingList != null && sService != null) {
            long[] list = sPendingList;
            sPendingList = null;
            sendToService(list, sPendingPosition, sPendingShuffle, sPendingEnqueue);
        }
        if (sPendingToken != null) {
            ContextHolder token = sPendingToken;
            sPendingToken = null;
            unbindFromService(token);
        }
    }

    private static void sendToService(long[] list, int position, boolean shuffle,
            boolean enqueue) {
        try {
            if (enqueue) {
                sService.enqueueTracks(list, 3);
            } else {
                if (shuffle) {
                    sService.setPlaybackMode(1);
                }
                sService.openQueue(list, shuffle ? -1 : position);
            }
        } catch (RemoteException ex) {
            MusicLog.e("MusicUtils", "playback request failed: " + ex);
        }
    }

    /**
     * Sends the request to the bound service, or binds first and sends it once connected.
     */
    private static void request(Context context, long[] list, int position, boolean shuffle,
            boolean enqueue) {
        if (list == null || list.length == 0) {
            return;
        }
        if (sService != null) {
            sendToService(list, position, shuffle, enqueue);
            return;
        }
        sPendingList = list;
        sPendingPosition = position;
        sPendingShuffle = shuffle;
        sPendingEnqueue = enqueue;
        if (sPendingToken == null) {
            sPendingToken = bindToService(context.getApplicationContext(), null);
        }
    }

    public static boolean isPlaying() {
        if (sService != null) {
            try {
                return sService.isPlaying();
            } catch (RemoteException ex) {
            }
        }
        return false;
    }

    public static int getAudioSessionId() {
        if (sService != null) {
            try {
                return sService.getAudioSessionId();
            } catch (RemoteException ex) {
            }
        }
        return -1;
    }

    /**
     * The player screen's quit: the service was stopped, so the binding is no use any more.
     */
    public static void onPlaybackStopped() {
        sPendingList = null;
        setService(null);
    }

    /**
     * Plays the list from position; forceShuffle turns shuffle on and starts on a random song.
     */
    public static void playAll(Context context, long[] list, int position, boolean forceShuffle) {
        request(context, list, position, forceShuffle, false);
    }

    public static void playAll(Context context, long[] list, int position) {
        playAll(context, list, position, false);
    }

    public static void playSongs(Context context, long[] list, int position, boolean forceShuffle) {
        playAll(context, list, position, forceShuffle);
    }

    public static void playAudio(Context context, long id) {
        playAll(context, new long[] { id }, 0, false);
    }

    /**
     * Plays online songs, given by their song ids, shuffled when shuffle is set.
     */
    public static void shuffleAll(Context context, String[] songIds, boolean shuffle) {
        if (songIds == null) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<Long>();
        for (String songId : songIds) {
            long id = onlineRowId(context, songId);
            if (id >= 0) {
                ids.add(Long.valueOf(id));
            }
        }
        playAll(context, toArray(ids), 0, shuffle);
    }

    /**
     * Shuffling a selection turns shuffle mode on.
     */
    public static boolean getDefaultShuffleOn(Context context) {
        return true;
    }

    /**
     * The library row of an online song: a type 1 row whose data is the song id, added when
     * missing. -1 when it cannot be stored.
     */
    private static long onlineRowId(Context context, String songId) {
        if (songId == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("type", 1);
        values.put("song_id", songId);
        values.put("data", songId);
        Uri uri = context.getContentResolver().insert(MUSICINFOS_URI, values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Plays an online song by its id.
     */
    public static void playOnline(Context context, String songId) {
        long id = onlineRowId(context, songId);
        if (id >= 0) {
            playAudio(context, id);
        }
    }

    public static void playOnlineMusic(Context context, String songId) {
        playOnline(context, songId);
    }

    public static void playOnlineSong(Context context, String songId) {
        playOnline(context, songId);
    }

    /**
     * Adds the songs to the end of the queue.
     */
    public static void enqueue(Context context, long[] list) {
        request(context, list, 0, false, true);
    }

    public static void addToQueue(Context context, long[] list) {
        enqueue(context, list);
    }

    public static void queueSongs(Context context, long[] list) {
        enqueue(context, list);
    }

    public static void addToNowPlaying(Context context, long[] list) {
        enqueue(context, list);
    }

    /**
     * m:ss below an hour, h:mm:ss from an hour on.
     */
    public static String makeTimeString(Context context, long secs) {
        String format = context.getString(secs < 3600 ? R.string.durationformatshort
                : R.string.durationformatlong);
        return String.format(Locale.getDefault(), format, secs / 3600, secs / 60,
                (secs / 60) % 60, secs, secs % 60);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("Music", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /*
     * Other names callers use for the preference getters and setters.
     */
    public static int getIntPref(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static int getSettingInt(Context context, String key, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void setIntPref(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void setTimerOption(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getSettingString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        putString(context, key, value);
    }

    // the application context of the last timer set, for resetTimer
    private static Context sTimerContext;

    /**
     * Starts the sleep timer: after delay ms playback stops. A delay of 0 or less cancels it.
     */
    public static void setTimerAlarm(Context context, long delay) {
        sTimerContext = context.getApplicationContext();
        Intent intent = new Intent(context, TimeCloseService.class);
        intent.setAction("cn.dradaria.music.musicservicecommand.closetimer");
        intent.putExtra("delay", delay);
        context.startService(intent);
    }

    public static void setSleepTimer(Context context, long delay) {
        setTimerAlarm(context, delay);
    }

    /**
     * The timer choices; the chosen one sets the timer, and listener runs when the dialog goes.
     */
    public static void showTimerDialog(Activity activity,
            DialogInterface.OnDismissListener listener) {
        Dialog dialog = DialogFactory.createBuilder(activity)
                .setTitle(R.string.setting_timer)
                .setSingleChoiceItems(activity.getResources().getStringArray(R.array.content_str_array),
                        getInt(activity, "nubiamusic_timer", 0),
                        new TimerMenuClickListener(activity))
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /**
     * After the timer has fired: the settings switch goes off with it.
     */
    public static void resetTimer() {
        if (sTimerContext != null) {
            putInt(sTimerContext, "timer_switch", 0);
        }
    }

    /**
     * The time LogEntry prints its entries with.
     */
    static Time timestamp = new Time();
    private static final LogEntry[] sMusicLog = new LogEntry[100];
    private static int sLogPtr = 0;

    /**
     * Keeps the last hundred entries for the service's dump.
     */
    public static void logInfo(Object o) {
        synchronized (sMusicLog) {
            sMusicLog[sLogPtr] = new LogEntry(o);
            sLogPtr = (sLogPtr + 1) % sMusicLog.length;
        }
    }

    public static void debugDump(PrintWriter out) {
        synchronized (sMusicLog) {
            for (int i = 0; i < sMusicLog.length; i++) {
                LogEntry entry = sMusicLog[(sLogPtr + i) % sMusicLog.length];
                if (entry != null) {
                    entry.dump(out);
                }
            }
        }
    }

    /**
     * Screen y of the content below the status and action bars, where the online headers start.
     */
    public static int getTopOffset(android.app.Activity activity) {
        android.graphics.Rect frame = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            top += actionBar.getHeight();
        }
        return top;
    }

    /*
     * Player screen: artist image, lyric choice, share, ringtone and alarm.
     */

    /**
     * The picture stored for the artist by the service's artist image search, or null.
     */
    public static String getArtistImageUrl(Context context, String artist, String album) {
        if (artist == null) {
            return null;
        }
        String url = null;
        Cursor c = context.getContentResolver().query(Uri.parse("content://nubia.music/image_infos"),
                new String[] { "image_url" }, "artist = ?", new String[] { artist }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                url = c.getString(0);
            }
            c.close();
        }
        return url;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Whether the phone has a sound effects panel for the more menu.
     */
    public static boolean isJoygorEnabled(Context context) {
        return !context.getPackageManager().queryIntentActivities(
                new Intent(android.media.audiofx.AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL), 0)
                .isEmpty();
    }

    /**
     * Remembers the lyric file chosen for a track; the lyric page reads it under the same key.
     */
    public static void saveLyricPath(Context context, String track, String path) {
        putStringPref(context, track + "-lyric-path", path);
    }

    public static void shareTrackInfo(Context context, String artist, String title) {
        Intent intent = new Intent().setClassName(context, "cn.dradaria.music.share.ShareActivity");
        intent.putExtra("type", 1);
        intent.putExtra("title", title);
        intent.putExtra("artist", artist);
        startShare(context, intent);
    }

    public static void shareTrackFile(Context context, long id) {
        Intent intent = new Intent().setClassName(context, "cn.dradaria.music.share.ShareActivity");
        intent.putExtra("type", 0);
        intent.putExtra("id", id);
        startShare(context, intent);
    }

    private static void startShare(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setRingtone(Context context, long id) {
        setTone(context, id, android.media.RingtoneManager.TYPE_RINGTONE, R.string.ringtone_set,
                R.string.fail_to_set_ringtone);
    }

    public static void setAlarm(Context context, long id) {
        setTone(context, id, android.media.RingtoneManager.TYPE_ALARM, R.string.alarmringtone_set,
                R.string.fail_to_set_alarm);
    }

    /**
     * The system plays tones from the media database, so the song's file is looked up there (or
     * added) and marked as a ringtone or alarm before it becomes the default.
     */
    private static void setTone(Context context, long id, int type, int doneText, int failText) {
        String path = null;
        Cursor c = context.getContentResolver().query(Uri.parse("content://nubia.music/audios"),
                new String[] { "data" }, "_id = ?", new String[] { String.valueOf(id) }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                path = c.getString(0);
            }
            c.close();
        }
        Uri uri = null;
        if (path != null && new File(path).exists()) {
            Uri media = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put(type == android.media.RingtoneManager.TYPE_ALARM
                    ? android.provider.MediaStore.Audio.Media.IS_ALARM
                    : android.provider.MediaStore.Audio.Media.IS_RINGTONE, 1);
            try {
                Cursor m = context.getContentResolver().query(media,
                        new String[] { android.provider.MediaStore.Audio.Media._ID },
                        android.provider.MediaStore.Audio.Media.DATA + " = ?", new String[] { path }, null);
                if (m != null) {
                    if (m.moveToFirst()) {
                        uri = ContentUris.withAppendedId(media, m.getLong(0));
                    }
                    m.close();
                }
                if (uri == null) {
                    values.put(android.provider.MediaStore.Audio.Media.DATA, path);
                    values.put(android.provider.MediaStore.Audio.Media.TITLE, new File(path).getName());
                    uri = context.getContentResolver().insert(media, values);
                } else {
                    context.getContentResolver().update(uri, values, null, null);
                }
                if (uri != null) {
                    android.media.RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
                }
            } catch (RuntimeException e) {
                MusicLog.e("MusicUtils", "can not set tone: " + e);
                uri = null;
            }
        }
        android.widget.Toast.makeText(context, uri != null ? doneText : failText,
                android.widget.Toast.LENGTH_SHORT).show();
    }

    /*
     * Voice recognition: the history of recognized songs.
     */

    /**
     * The album picture of an online song, the largest it names, or null.
     */
    public static String getAlbumImageUrl(Music music) {
        if (music == null) {
            return null;
        }
        String[] urls = { music.mPicHuge, music.mPicPremium, music.mPicBig, music.mPicSmall };
        for (String url : urls) {
            if (url != null && url.length() > 0) {
                return url;
            }
        }
        return null;
    }

    /**
     * Stores a recognized online song with its album picture and marks it in the history (or
     * takes it out of it), dated with date.
     */
    public static void saveRecognizeRecord(Context context, Music music, boolean recognized, String date) {
        if (music == null || music.mId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("type", 1);
        values.put("song_id", music.mId);
        values.put("title", music.mTitle);
        values.put("artist", music.mArtist);
        values.put("album", music.mAlbumTitle);
        values.put("album_img", getAlbumImageUrl(music));
        Uri uri = context.getContentResolver().insert(MUSICINFOS_URI, values);
        if (uri == null) {
            return;
        }
        ContentValues record = new ContentValues();
        record.put("recognize_music", recognized ? 1 : 0);
        record.put("date_recognize", date);
        context.getContentResolver().update(uri, record, null, null);
    }

    /**
     * The album picture stored with a song of this artist and album, or null.
     */
    public static String getCoverUrl(Context context, String artist, String album) {
        if (artist == null || album == null) {
            return null;
        }
        String url = null;
        Cursor c = query(context, AUDIOS_URI, new String[] { "album_img" },
                "artist = ? AND album = ? AND album_img <> ''", new String[] { artist, album }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                url = c.getString(0);
            }
            c.close();
        }
        return url;
    }
}
