/*
 * Serves the app's music database through the Android ContentProvider interface. A static
 * UriMatcher turns each path, in collection form or with a trailing numeric id, into an integer
 * code, and query, insert, update, delete and getType all switch on that code. Insert branches
 * look up a row with the same natural key (file path, song id, name or audio id) and return its
 * existing id instead of adding a duplicate. Track inserts also resolve or create album and artist
 * rows through insertAlbum and insertArtist. Writes notify observers of the touched URI and of
 * derived views such as audios and playlist_infos, and bulkInsert runs insert inside one
 * transaction.
 */
package cn.dradaria.music.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.StorageUtils;

/**
 * Holds no per-request state apart from the helper reference and the shared bulk-insert flag, so
 * each call opens or reuses the database through dbHelper and works only from its own arguments.
 */
public class MusicProvider extends ContentProvider {
    private final String TAG = "MusicProvider";

    /**
     * Unmatched URIs return NO_MATCH, which the write methods reject with IllegalArgumentException
     * and which query answers with a null cursor because its switch has no default branch.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    // 批量插入音乐信息期间为true,单条插入时不再发送audios的通知
    private static boolean isBulkInserting = false;
    static {
        // 已扫描的所有音乐
        URI_MATCHER.addURI("nubia.music", "musicInfos", 11);
        // Each path is registered twice: the bare form addresses the whole table or view, and the
        // '/#' form matches only a numeric last segment, which ContentUris.parseId later reads as
        // the row id. For example, musicInfos/42 gives code 12, and musicInfos/abc gives no match.
        URI_MATCHER.addURI("nubia.music", "musicInfos/#", 12);
        // 所有专辑
        URI_MATCHER.addURI("nubia.music", "albums", 13);
        URI_MATCHER.addURI("nubia.music", "albums/#", 14);
        // 所有艺术家
        URI_MATCHER.addURI("nubia.music", "artists", 15);
        URI_MATCHER.addURI("nubia.music", "artists/#", 16);
        // 收藏
        URI_MATCHER.addURI("nubia.music", "favorites", 21);
        URI_MATCHER.addURI("nubia.music", "favorites/#", 22);
        // 播放列表
        URI_MATCHER.addURI("nubia.music", "playlists", 23);
        URI_MATCHER.addURI("nubia.music", "playlists/#", 24);
        // 播放列表的关联表
        URI_MATCHER.addURI("nubia.music", "playlistDatas", 27);
        URI_MATCHER.addURI("nubia.music", "playlistDatas/#", 28);

        // 网络音乐
        URI_MATCHER.addURI("nubia.music", "netAudios", 17);
        URI_MATCHER.addURI("nubia.music", "netAudios/#", 18);
        // 专辑和艺术家的图片
        URI_MATCHER.addURI("nubia.music", "iamges", 19);
        URI_MATCHER.addURI("nubia.music", "iamges/#", 20);

        URI_MATCHER.addURI("nubia.music", "lyrics", 25);
        URI_MATCHER.addURI("nubia.music", "lyrics/#", 26);

        URI_MATCHER.addURI("nubia.music", "nowplayings", 29);
        URI_MATCHER.addURI("nubia.music", "nowplayings/#", 30);

        // Codes 1 to 10 address read-only views that only query and getType handle; insert, update
        // and delete reach their default branch for these codes and throw.
        URI_MATCHER.addURI("nubia.music", "audios", 1);
        URI_MATCHER.addURI("nubia.music", "audios/#", 2);
        URI_MATCHER.addURI("nubia.music", "album_infos", 3);
        URI_MATCHER.addURI("nubia.music", "album_infos/#", 4);
        URI_MATCHER.addURI("nubia.music", "artist_infos", 5);
        URI_MATCHER.addURI("nubia.music", "artist_infos/#", 6);
        URI_MATCHER.addURI("nubia.music", "image_infos", 7);
        URI_MATCHER.addURI("nubia.music", "image_infos/#", 8);
        URI_MATCHER.addURI("nubia.music", "playlist_infos", 9);
        URI_MATCHER.addURI("nubia.music", "playlist_infos/#", 10);

        // 搜索
        URI_MATCHER.addURI("nubia.music", "audio_search/*", 31);
    }
    /**
     * Assigned once in onCreate; every operation asks it for a readable or writable database at
     * call time instead of caching one.
     */
    private MusicDatabaseHelper dbHelper;

    /**
     * 插入专辑
     * 
     * @return 返回专辑的album_id
     */
    private long insertAlbum(SQLiteDatabase db, ContentValues values) {
        // Stays -1 only if the final insert fails, because the lookup below always runs once the
        // name has been defaulted; callers treat -1 as a signal to abort the track insert.
        long albumId = -1;
        String album = values.getAsString("album");
        // 如果专辑为空,则设置为未知.
        if (TextUtils.isEmpty(album)) {
            // Every track with no album tag shares the single row named MediaStore.UNKNOWN_STRING,
            // so the exact-name lookup below finds it again on later inserts.
            album = MediaStore.UNKNOWN_STRING;
        }
        // The artwork fields are copied only into the new-row values; when an album with this name
        // already exists, its stored art and image are not refreshed.
        String key = values.getAsString("album_art");
        String imgName = values.getAsString("album_img");
        // The sort key comes from MusicUtils and the index letter from its first character. A null
        // or empty key falls back to "#", which keeps empty names out of the charAt call.
        String sortKey = MusicUtils.getSortKey(album);
        String letter = (sortKey == null || sortKey.equals("")) ? "#" : String.valueOf(MusicUtils.getFirstLetter(sortKey
                .charAt(0)));
        // Built as a separate ContentValues so the caller's values are not changed here. The
        // caller still needs its album and artist keys for insertArtist and removes them itself
        // afterwards.
        ContentValues cv = new ContentValues();
        cv.put("album", album);
        cv.put("album_key", sortKey);
        cv.put("album_letter", letter);
        cv.put("album_art", key);
        cv.put("album_img", imgName);
        if (album != null) {
            // Albums are matched by exact name only, so two different records with the same title
            // resolve to one album row; the first matching row supplies the id.
            Cursor albumCursor = db.query("albums",
                    null,
                    "album = ?",
                    new String[] { album },
                    null,
                    null,
                    null);
            // 数据库存在该专辑
            if (albumCursor != null && albumCursor.moveToFirst()) {
                albumId = albumCursor.getInt(albumCursor.getColumnIndexOrThrow("album_id"));
            } else { // 不存在该专辑，插入
                // SQLiteDatabase.insert returns -1 on failure, and that value passes straight to
                // the caller as the abort signal.
                albumId = db.insert("albums", null, cv);
            }

            // Closed on both the found and inserted paths so no cursor stays open across the many
            // calls made during a bulk scan.
            if (albumCursor != null) {
                albumCursor.close();
            }

        }

        return albumId;
    }

    /**
     * 插入艺术家
     * 
     * @return 返回艺术家的artist_id.
     */
    private long insertArtist(SQLiteDatabase db, ContentValues values) {
        // Follows the same resolve-or-create contract as insertAlbum: it returns an existing
        // artist_id, a new row id, or -1 when the insert fails.
        long artistId = -1;
        String artist = values.getAsString("artist");
        if (TextUtils.isEmpty(artist)) {
            // Untagged artists collapse onto the single MediaStore.UNKNOWN_STRING row, in the same
            // way as unknown albums.
            artist = MediaStore.UNKNOWN_STRING;
        }
        String sortKey = MusicUtils.getSortKey(artist);
        String letter = (sortKey == null || sortKey.equals("")) ? "#" : String.valueOf(MusicUtils.getFirstLetter(sortKey
                .charAt(0)));
        // The image name goes only into a newly created row; a matched artist keeps whatever image
        // it already has.
        String imgName = values.getAsString("artist_img");
        ContentValues cv = new ContentValues();
        cv.put("artist", artist);
        cv.put("artist_key", sortKey);
        cv.put("artist_letter", letter);
        cv.put("artist_img", imgName);
        if (artist != null) {
            Cursor artistCursor = db.query("artists",
                    null,
                    "artist = ?",
                    new String[] { artist },
                    null,
                    null,
                    null);
            // Lookup is by exact artist string, so spelling or case variants become separate
            // artists.
            if (artistCursor != null && artistCursor.moveToFirst()) {
                artistId = artistCursor.getInt(artistCursor.getColumnIndexOrThrow("artist_id"));
            } else {
                artistId = db.insert("artists", null, cv);
            }

            if (artistCursor != null) {
                artistCursor.close();
            }

        }
        return artistId;
    }

    /**
     * True when primary external storage is mounted, or when StorageUtils reports a secondary card
     * path whose state is mounted. Only query consults it, so writes proceed regardless of storage
     * state.
     */
    private boolean isStorageMounted() {
        // The null check on the card path comes first so getSdCardState is consulted only when a
        // secondary card exists.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || (StorageUtils.getSdCardPath() != null && StorageUtils
                .getSdCardState().equals(Environment.MEDIA_MOUNTED)));
    }

    /**
     * Runs insert once per element inside a single transaction. Because insert runs on the same
     * thread against the same helper, its writes join this transaction. Rows whose insert returns
     * null are skipped but do not stop the batch, and the transaction is still marked successful.
     * If insert throws, for example on an unsupported URI, endTransaction runs without success,
     * every row in the batch is rolled back and the exception propagates.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int numInserted = 0;
        // A null array or database returns 0 without touching the shared flag or opening a
        // transaction.
        if (db != null && values != null) {
            // The flag is set before any row is inserted so insert sees it and skips its per-row
            // audios notification; only track inserts under code 11 use it.
            if (URI_MATCHER.match(uri) == 11) {
                isBulkInserting = true;
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < values.length; i++) {
                    // 当插入值失败时,返回的Uri才会为null;
                    Uri insertUri = insert(uri, values[i]);
                    // Insert returns null for a missing dedup key, an unknown type or a failed
                    // album, artist or track write, so numInserted counts only rows that resolved
                    // to an id, including rows that already existed.
                    if (insertUri != null) {
                        numInserted++;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // Runs in finally so the flag is cleared even after an exception. Observers of
                // audios then get one change notification for the whole batch: 200 scanned tracks
                // trigger one audios refresh instead of 200, though each insert still notifies the
                // musicInfos URI.
                if (URI_MATCHER.match(uri) == 11) {
                    isBulkInserting = false;
                    getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/audios"), null);
                }
            }
        }
        return numInserted;
    }

    /**
     * Id forms build an id-column equality from the URI and AND it with the caller's selection,
     * while selectionArgs pass through unchanged, so any placeholders must sit in the caller's
     * selection. Unsupported codes throw before anything is deleted or notified.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int effectCount = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return effectCount;
        }
        switch (URI_MATCHER.match(uri)) {
        // Track rows appear in the audios view, playlist entries, favorites and playlist
        // summaries, so each of those URIs is notified explicitly; the generic notify after the
        // switch only covers the URI that was passed in.
        case 11:
            effectCount = db.delete("musicInfos", selection, selectionArgs);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/audios"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlistDatas"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/favorites"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"), null);
            break;
        case 12:
            // The row key here is music_id. For musicInfos/42 with selection "type = 0", the
            // clause becomes "music_id  = 42 and type = 0"; with no selection, only the id test is
            // applied.
            String where = "music_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("musicInfos",
                    where,
                    selectionArgs);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/audios"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlistDatas"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/favorites"), null);
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"), null);
            break;
        case 13:
            effectCount = db.delete("albums", selection, selectionArgs);
            break;
        case 14:
            where = "album_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("albums", where, selectionArgs);
            break;
        case 15:
            effectCount = db.delete("artists", selection, selectionArgs);
            break;
        case 16:
            where = "artist_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("artists", where, selectionArgs);
            break;
        case 21:
            effectCount = db.delete("favorites", selection, selectionArgs);
            break;
        case 22:
            where = "_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("favorites", where, selectionArgs);
            break;
        case 23:
            effectCount = db.delete("playlists", selection, selectionArgs);
            break;
        case 24:
            where = "playlist_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("playlists", where, selectionArgs);
            break;
        case 25:
            effectCount = db.delete("lyrics", selection, selectionArgs);
            break;
        case 26:
            where = "lyric_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("lyrics", where, selectionArgs);
            break;
        case 19:
            effectCount = db.delete("images", selection, selectionArgs);
            break;
        case 20:
            where = "_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("images", where, selectionArgs);
            break;
        case 27:
            // The table name here is lowercase playlistdatas while the URI path is playlistDatas;
            // the match key is the URI path and the table name is used only in SQL.
            effectCount = db.delete("playlistdatas", selection, selectionArgs);
            break;
        case 28:
            where = "playlist_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("playlistdatas", where, selectionArgs);
            break;
        case 29:
            effectCount = db.delete("nowplayings", selection, selectionArgs);
            break;
        case 30:
            where = "_id  = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.delete("nowplayings", where, selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("can not delete for this uri:" + uri);
        }
        // Reached only after a matched branch, so observers of the exact URI passed in are told
        // even when effectCount is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        // Playlist and playlist-entry deletes change the aggregated playlist_infos view, so its
        // observers are refreshed as well.
        if (URI_MATCHER.match(uri) == 23 ||
        URI_MATCHER.match(uri) == 24 ||
        URI_MATCHER.match(uri) == 27 ||
        URI_MATCHER.match(uri) == 28) {
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"), null);
        }
        return effectCount;
    }

    /**
     * Returns the standard cursor MIME form: a dir type for collection paths and an item type for
     * id paths, with the path name as the subtype. Unmatched URIs yield null instead of throwing.
     */
    @Override
    public String getType(Uri uri) {
        String type;
        switch (URI_MATCHER.match(uri)) {
        case 11:
            type = "vnd.android.cursor.dir/musicInfos";
            break;
        case 12:
            type = "vnd.android.cursor.item/musicInfos";
            break;
        case 13:
            type = "vnd.android.cursor.dir/albums";
            break;
        case 14:
            type = "vnd.android.cursor.item/albums";
            break;
        case 15:
            type = "vnd.android.cursor.dir/artists";
            break;
        case 16:
            type = "vnd.android.cursor.item/artists";
            break;
        case 21:
            type = "vnd.android.cursor.dir/favorites";
            break;
        case 22:
            type = "vnd.android.cursor.item/favorites";
            break;
        case 23:
            type = "vnd.android.cursor.dir/playlists";
            break;
        case 24:
            type = "vnd.android.cursor.item/playlists";
            break;
        case 27:
            type = "vnd.android.cursor.dir/playlistDatas";
            break;
        case 28:
            type = "vnd.android.cursor.item/playlistDatas";
            break;
        case 25:
            type = "vnd.android.cursor.dir/lyrics";
            break;
        case 26:
            type = "vnd.android.cursor.item/lyrics";
            break;
        case 19:
            type = "vnd.android.cursor.dir/iamges";
            break;
        case 20:
            type = "vnd.android.cursor.item/iamges";
            break;
        case 29:
            type = "vnd.android.cursor.dir/nowplayings";
            break;
        case 30:
            type = "vnd.android.cursor.item/nowplayings";
            break;
        case 31:
            // Search results are labelled with an item type, though the query for code 31 can
            // return many rows.
            type = "vnd.android.cursor.item/audio_search";
            break;

        case 17:
            type = "vnd.android.cursor.dir/netAudios";
            break;
        case 18:
            type = "vnd.android.cursor.item/netAudios";
            break;

        case 1:
            type = "vnd.android.cursor.dir/audios";
            break;

        case 2:
            type = "vnd.android.cursor.item/audios";
            break;

        case 3:
            type = "vnd.android.cursor.dir/album_infos";
            break;
        case 4:
            type = "vnd.android.cursor.item/album_infos";
            break;

        case 5:
            type = "vnd.android.cursor.dir/artist_infos";
            break;
        case 6:
            type = "vnd.android.cursor.item/artist_infos";
            break;

        case 7:
            type = "vnd.android.cursor.dir/image_infos";
            break;
        case 8:
            type = "vnd.android.cursor.item/image_infos";
            break;

        case 9:
            type = "vnd.android.cursor.dir/playlist_infos";
            break;
        case 10:
            type = "vnd.android.cursor.item/playlist_infos";
            break;

        default:
            type = null;
            break;
        }
        return type;
    }

    /**
     * Returns the URI of the row that now holds the data, which is either a newly inserted row or
     * the existing row with the same natural key, so repeated calls with the same values do not
     * create duplicates. It returns null when the database or values are null, the dedup key is
     * missing, or a required write fails, and it throws for codes that have no insert branch.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri uriReturn = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null || values == null) {
            return uriReturn;
        }
        long itemId = -1;
        switch (URI_MATCHER.match(uri)) {
        case 11:
            // Track values must carry an integer type: 0 marks a local file keyed by path and 1 a
            // network track keyed by song_id. Any other number skips both branches and returns
            // null without writing.
            final int typeValue = values.getAsInteger("type");
            // 歌曲Title排序字段
            {
                // Computed before the local or network split so the title sort key and index
                // letter are stored on both the update path and the insert path. A title that
                // yields no sort key gets the letter "#".
                final String title_key = values.getAsString("title");
                final String sortKey = MusicUtils.getSortKey(title_key);
                final String letter = (sortKey == null || sortKey.equals("")) ? "#" : String
                        .valueOf(MusicUtils.getFirstLetter(sortKey.charAt(0)));
                values.put("title_key", sortKey);
                values.put("title_letter", letter);
            }
            // 如果是本地音乐，则以Data为准
            if (typeValue == 0) {
                // A local track without a data path cannot be deduplicated and is dropped,
                // returning null.
                final String localDataValue = values.getAsString("data");
                if (localDataValue != null) {
                    Cursor cursor = db.query("musicInfos",
                            null,
                            "data = ?",
                            new String[] { localDataValue },
                            null,
                            null,
                            null);
                    // 如果存在相同的路径的音乐
                    if (cursor != null && cursor.moveToFirst()) {
                        // The same file path already has a row, so this call becomes an update of
                        // that row, and the returned URI carries the existing _id.
                        itemId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        // 执行更新操作，系统内插入的Title、Album等都不可参与更新
                        {
                            final String selection = "_id = " + itemId;
                            // The album and artist text fields are removed so the update does not
                            // write them, and album_id and artist_id are not recomputed. A
                            // rescanned file therefore keeps its original album and artist link,
                            // while other fields such as the title keys are refreshed.
                            values.remove("album");
                            values.remove("album_art");
                            values.remove("album_img");
                            values.remove("artist_img");
                            values.remove("artist");
                            // insert_tag is set to 1 on both update and insert, so every row
                            // written through this branch carries the tag.
                            values.put("insert_tag", 1);
                            db.update("musicInfos", values, selection, null);
                        }
                    } else {
                        // 执行插入操作，插入专辑信息得到专辑ID
                        final long albumId = insertAlbum(db, values);
                        if (albumId == -1) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return uriReturn;
                        }
                        // 插入艺术家信息得到艺术家ID
                        final long artistId = insertArtist(db, values);
                        if (-1 == artistId) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return uriReturn;
                        }
                        // 插入正式的音乐信息记录
                        values.remove("album");
                        values.remove("album_art");
                        values.remove("album_img");
                        values.remove("artist_img");
                        values.remove("artist");
                        values.put("album_id", albumId);
                        values.put("artist_id", artistId);
                        values.put("insert_tag", 1);
                        itemId = db.insert("musicInfos", null, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The musicInfos URI is always notified on success, while audios is notified
                    // per row only outside bulkInsert, which sends one audios notification at the
                    // end instead.
                    if (itemId >= 0) {
                        uriReturn = ContentUris.withAppendedId(uri, itemId);
                        getContext().getContentResolver().notifyChange(uri, null);
                        if (URI_MATCHER.match(uri) == 11 && !isBulkInserting) {
                            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/audios"),
                                    null);
                        }
                    }
                }
            } else if (typeValue == 1) { // 如果是网络音乐，则以产品ID为准
                // Network tracks are deduplicated by their service song id; without one, nothing
                // is written and null is returned.
                final String netIdValue = values.getAsString("song_id");
                if (netIdValue != null) {
                    Cursor cursor = db.query("musicInfos",
                            null,
                            "song_id = ?",
                            new String[] { netIdValue },
                            null,
                            null,
                            null);
                    // 如果存在相同的资源的音乐
                    if (cursor != null && cursor.moveToFirst()) {
                        // Unlike the local branch, a match here returns the existing id without
                        // updating the stored row, so re-sent network metadata is ignored.
                        itemId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    } else {
                        // 存在相同的专辑,则使用原来的,不存在则创建.
                        final long albumId = insertAlbum(db, values);
                        if (albumId == -1) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return uriReturn;
                        }
                        final long artistId = insertArtist(db, values);
                        if (-1 == artistId) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            return uriReturn;
                        }
                        // 插入正式的音乐信息记录
                        values.remove("album");
                        values.remove("album_art");
                        values.remove("album_img");
                        values.remove("artist_img");
                        values.remove("artist");
                        values.put("album_id", albumId);
                        values.put("artist_id", artistId);
                        values.put("insert_tag", 1);
                        itemId = db.insert("musicInfos", null, values);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (itemId >= 0) {
                        uriReturn = ContentUris.withAppendedId(uri, itemId);
                        getContext().getContentResolver().notifyChange(uri, null);
                        if (URI_MATCHER.match(uri) == 11 && !isBulkInserting) {
                            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/audios"),
                                    null);
                        }
                    }
                }
            }
            break;
        case 13:
            // A direct album insert stores the given values as they are: it does not default an
            // empty name to unknown and does not compute album_key or album_letter as insertAlbum
            // does. A null name returns null.
            String album = values.getAsString("album");
            if (album != null) {
                Cursor albumCursor = db.query("albums",
                        null,
                        "album = ?",
                        new String[] { album },
                        null,
                        null,
                        null);
                if (albumCursor != null && albumCursor.moveToFirst()) {
                    itemId = albumCursor.getInt(albumCursor.getColumnIndexOrThrow("album_id"));
                } else {
                    itemId = db.insert("albums", null, values);
                }
                if (albumCursor != null) {
                    albumCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }
            break;
        case 15:
            // Like the album branch, this stores the given values unchanged and deduplicates by
            // exact artist name, with no sort key or letter derived.
            String artist = values.getAsString("artist");
            if (artist != null) {
                Cursor artistCursor = db.query("artists",
                        null,
                        "artist = ?",
                        new String[] { artist },
                        null,
                        null,
                        null);
                if (artistCursor != null && artistCursor.moveToFirst()) {
                    itemId = artistCursor.getInt(artistCursor.getColumnIndexOrThrow("artist_id"));
                } else {
                    itemId = db.insert("artists", null, values);
                }
                if (artistCursor != null) {
                    artistCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }
            break;
        case 21:
            // At most one favorite row is created per audio_id; favoriting the same track again
            // returns the existing favorite's _id.
            String audioId = values.getAsString("audio_id");
            if (audioId != null) {
                Cursor audioCursor = db.query("favorites",
                        null,
                        "audio_id = ?",
                        new String[] { audioId },
                        null,
                        null,
                        null);
                if (audioCursor != null && audioCursor.moveToFirst()) {
                    itemId = audioCursor.getInt(audioCursor.getColumnIndexOrThrow("_id"));
                } else {
                    itemId = db.insert("favorites", null, values);
                }
                if (audioCursor != null) {
                    audioCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }
            break;
        case 23:
            // Playlist names act as a unique key: creating "Road" twice returns the first
            // playlist_id. A null name returns null.
            String playListName = values.getAsString("playlist_name");
            if (playListName != null) {
                Cursor playlistsCursor = db.query("playlists",
                        null,
                        "playlist_name = ?",
                        new String[] { playListName },
                        null,
                        null,
                        null);
                if (playlistsCursor != null && playlistsCursor.moveToFirst()) {
                    itemId = playlistsCursor.getInt(playlistsCursor.getColumnIndexOrThrow("playlist_id"));
                } else {
                    itemId = db.insert("playlists", null, values);
                }
                if (playlistsCursor != null) {
                    playlistsCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                    // A new or matched playlist also refreshes the playlist_infos summary view;
                    // this check is always true inside this branch.
                    if (URI_MATCHER.match(uri) == 23) {
                        getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"),
                                null);
                    }
                }
            }
            break;
        case 25:
            // Lyrics are deduplicated by lyric_name and return lyric_id; a null name returns null
            // without writing.
            String lryic = values.getAsString("lyric_name");
            if (lryic != null) {
                Cursor lrycCursor = db.query("lyrics",
                        null,
                        "lyric_name = ?",
                        new String[] { lryic },
                        null,
                        null,
                        null);
                if (lrycCursor != null && lrycCursor.moveToFirst()) {
                    itemId = lrycCursor.getInt(lrycCursor.getColumnIndexOrThrow("lyric_id"));
                } else {
                    itemId = db.insert("lyrics", null, values);
                }
                if (lrycCursor != null) {
                    lrycCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }
            break;

        case 27:
            // 检查播放列表中是否已存在相同的歌曲
            int playListId = values.getAsInteger("playlist_id");
            int audioPlayListId = values.getAsInteger("audio_id");
            // A negative playlist id returns null without querying or writing.
            if (playListId >= 0) {
                String selection = "playlist_id = " + playListId;
                selection += " AND audio_id = " + audioPlayListId;
                Cursor c = db.query("playlistdatas", null, selection, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    itemId = c.getInt(c.getColumnIndex("_id"));
                } else {
                    itemId = db.insert("playlistdatas", null, values);
                }
                if (c != null) {
                    c.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    // Only playlist_infos is notified here, not the playlistDatas URI that was
                    // passed in; observers of that URI see no change from this insert.
                    getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"),
                            null);
                } else {
                    uriReturn = null;
                }
            } else {
                uriReturn = null;
            }
            break;

        case 19:
            String albumStr = values.getAsString("album");
            String artistStr = values.getAsString("artist");
            String imageUrlStr = values.getAsString("image_url");
            String COLUMN = null;
            String key = null;
            // 以下拼装图片的Key.
            if (!TextUtils.isEmpty(albumStr)) {
                COLUMN = "album";
            } else if (!TextUtils.isEmpty(artistStr)) {
                COLUMN = "artist";
            } else if (!TextUtils.isEmpty(imageUrlStr)) {
                COLUMN = "image_url";
            } else {
                return null;
            }
            key = values.getAsString(COLUMN);

            if (key != null) {
                Cursor imageCursor = db.query("images",
                        null,
                        COLUMN + " = ?",
                        new String[] { key },
                        null,
                        null,
                        null);
                if (imageCursor != null && imageCursor.moveToFirst()) {
                    itemId = imageCursor.getInt(imageCursor.getColumnIndexOrThrow("_id"));
                } else {
                    itemId = db.insert("images", null, values);
                }
                if (imageCursor != null) {
                    imageCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }

            break;
        case 29:
            // The now-playing queue keeps one row per audio_id, so re-adding a queued track
            // returns its existing _id instead of queuing it twice.
            final String nowScond = values.getAsString("audio_id");
            if (nowScond != null) {
                Cursor nowCursor = db.query("nowplayings",
                        null,
                        "audio_id = ?",
                        new String[] { nowScond },
                        null,
                        null,
                        null);
                if (nowCursor != null && nowCursor.moveToFirst()) {
                    itemId = nowCursor.getInt(nowCursor.getColumnIndexOrThrow("_id"));
                } else {
                    itemId = db.insert("nowplayings", null, values);
                }
                if (nowCursor != null) {
                    nowCursor.close();
                }
                if (itemId >= 0) {
                    uriReturn = ContentUris.withAppendedId(uri, itemId);
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            }
            break;
        default:
            throw new IllegalArgumentException("can not insert for this uri:" + uri);
        }
        return uriReturn;
    }

    @Override
    public boolean onCreate() {
        // Takes the shared helper instance; no database is opened here, because the first
        // getReadableDatabase or getWritableDatabase call does that lazily.
        dbHelper = MusicDatabaseHelper.getInstance(getContext());
        return true;
    }

    /**
     * Returns null when external storage is unmounted, when no database is available, or when the
     * code has no branch here. For id paths, the URI id is ANDed with the caller's selection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // Storage is checked before the database is touched, so readers see no data at all while
        // the card is unavailable even though the database itself may still be readable.
        if (!isStorageMounted()) {
            return cursor;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return cursor;
        }
        String where;
        switch (URI_MATCHER.match(uri)) {
        case 21:
            cursor = db.query("favorites",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 22:
            where = "_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("favorites",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 23:
            cursor = db.query("playlists",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 24:
            where = "playlist_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("playlists",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 25:
            cursor = db.query("lyrics",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 26:
            where = "lyric_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("lyrics",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 27:
            cursor = db.query("playlistdatas",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 28:
            where = "playlist_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("playlistdatas",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 29:
            cursor = db.query("nowplayings",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 30:
            where = "_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("nowplayings",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;

        case 1:
            cursor = db.query("audios",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 2:
            where = "_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where = where + " AND " + selection;
            }
            cursor = db.query("audios",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 3:
            cursor = db.query("album_infos",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 4:
            where = "album_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("album_infos",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 5:
            cursor = db.query("artist_infos",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 6:
            where = "artist_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("artist_infos",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;

        case 7:
            cursor = db.query("image_infos",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 8:
            where = "_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " AND " + selection;
            }
            cursor = db.query("image_infos",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;

        case 9:
            cursor = db.query("playlist_infos",
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;
        case 10:
            where = "playlist_id = " + ContentUris.parseId(uri);
            // Uses TextUtils.isEmpty, which has the same effect as the null-or-empty test written
            // out in the other branches.
            if (!TextUtils.isEmpty(selection)) {
                where += " AND " + selection;
            }
            cursor = db.query("playlist_infos",
                    projection,
                    where,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);
            break;

            // 搜索
        case 31:
            // The last path segment becomes a substring pattern, so audio_search/love binds
            // "%love%" to all six placeholders, matching title, album and artist names and their
            // sort keys.
            String s = "%" + uri.getLastPathSegment() + "%";
            if (TextUtils.isEmpty(s)) {
                return cursor;
            }
            // 只搜索本地音乐(type = 0)
            String searchWhere = "(title LIKE ? OR title_key LIKE ? OR album LIKE ? OR album_key LIKE ?"
                    + " OR artist LIKE ? OR artist_key LIKE ?) AND type = 0";
            // The type = 0 clause limits search results to local tracks, so network entries in the
            // audios view never appear.
            cursor = db.query("audios",
                    projection,
                    searchWhere,
                    new String[] { s, s, s, s, s, s },
                    null,
                    null,
                    sortOrder);
            break;
        }
        if (cursor != null) {
            // The cursor watches the exact URI it was queried with, which is why writes elsewhere
            // explicitly notify derived URIs such as audios and playlist_infos.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    /**
     * Supports only tracks and playlists and throws for every other code. The musicInfos id form
     * matches on _id, while delete matches on music_id, and the playlist id form matches on
     * playlist_id.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int effectCount = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null) {
            return effectCount;
        }
        String where;
        switch (URI_MATCHER.match(uri)) {
        case 11:
            effectCount = db.update("musicInfos", values, selection, selectionArgs);
            break;
        case 12:
            where = "_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.update("musicInfos", values, where, selectionArgs);
            break;

        case 23:
            effectCount = db.update("playlists", values, selection, selectionArgs);
            break;
        case 24:
            where = "playlist_id = " + ContentUris.parseId(uri);
            if (selection != null && !selection.equals("")) {
                where += " and " + selection;
            }
            effectCount = db.update("playlists", values, where, selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("can not update for this uri:" + uri);
        }
        // The URI passed in is always notified after a matched update, and playlist updates also
        // refresh playlist_infos; track updates send no audios notification from this method.
        getContext().getContentResolver().notifyChange(uri, null);
        if (URI_MATCHER.match(uri) == 23 || URI_MATCHER.match(uri) ==
                24) {
            getContext().getContentResolver().notifyChange(Uri.parse("content://nubia.music/playlist_infos"), null);
        }
        return effectCount;
    }

}
