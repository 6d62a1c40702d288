/*
 * Creates the music database. It has tables for songs, albums, artists, favourites, playlists and
 * their songs, lyrics, images and the now-playing list. Triggers clean up the links when songs or
 * playlists are deleted, and views join or count the tables. getInstance shares one helper per
 * application context. createTables uses IF NOT EXISTS for every statement, so it can run on an
 * existing database, and onUpgrade drops everything before calling it again.
 */
package cn.dradaria.music.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database behind MusicProvider: the tables it writes and the views (audios, album_infos,
 * artist_infos, image_infos, playlist_infos) it reads.
 */
public class MusicDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising the version runs onUpgrade, which deletes all stored data, favourites and playlists
     * included.
     */
    private static final String DATABASE_NAME = "music.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static MusicDatabaseHelper sInstance = null;
    private final Context mContext;

    private MusicDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * One helper per application: a new application (process) gets its own.
     */
    public static synchronized MusicDatabaseHelper getInstance(Context context) {
        // The application context is compared and stored, so passing an Activity never makes the
        // helper hold that Activity.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new MusicDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private void createTables(SQLiteDatabase db) {
        // type 0 is a local file (matched by data), 1 a network song (matched by song_id)
        db.execSQL("CREATE TABLE IF NOT EXISTS musicInfos (_id INTEGER PRIMARY KEY AUTOINCREMENT, music_id INTEGER,"
                + " data TEXT, title TEXT, title_key TEXT, title_letter TEXT, size INTEGER, duration INTEGER,"
                + " album_id INTEGER, artist_id INTEGER, type INTEGER DEFAULT 0, parent_path TEXT, song_id TEXT,"
                + " date_modified INTEGER, insert_tag INTEGER DEFAULT 0, recognize_music INTEGER DEFAULT 0,"
                + " date_recognize TEXT)");
        // albums and artists are linked from musicInfos.album_id and musicInfos.artist_id.
        // favorites, playlistdatas and nowplayings store musicInfos._id in audio_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS albums (album_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT,"
                + " album_key TEXT, album_letter TEXT, album_art TEXT, album_img TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS artists (artist_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT,"
                + " artist_key TEXT, artist_letter TEXT, artist_img TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS playlists (playlist_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS playlistdatas (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_id INTEGER, audio_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS lyrics (lyric_id INTEGER PRIMARY KEY AUTOINCREMENT, lyric_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS images (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT,"
                + " artist TEXT, image_url TEXT, image_path TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS nowplayings (_id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id INTEGER)");

        // deleted songs leave the favorites and the playlists (MusicProvider notifies both)
        db.execSQL("CREATE TRIGGER IF NOT EXISTS musicinfos_cleanup AFTER DELETE ON musicInfos BEGIN"
                + " DELETE FROM favorites WHERE audio_id = old._id;"
                + " DELETE FROM playlistdatas WHERE audio_id = old._id; END");
        // Deleting a playlist removes its song entries; the songs themselves stay.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS playlists_cleanup AFTER DELETE ON playlists BEGIN"
                + " DELETE FROM playlistdatas WHERE playlist_id = old.playlist_id; END");

        // The LEFT JOINs keep songs that have no album or artist row, with those columns null.
        db.execSQL("CREATE VIEW IF NOT EXISTS audios AS SELECT musicInfos.*, albums.album AS album,"
                + " albums.album_key AS album_key, albums.album_letter AS album_letter,"
                + " albums.album_art AS album_art, albums.album_img AS album_img, artists.artist AS artist,"
                + " artists.artist_key AS artist_key, artists.artist_letter AS artist_letter,"
                + " artists.artist_img AS artist_img"
                + " FROM musicInfos LEFT JOIN albums ON musicInfos.album_id = albums.album_id"
                + " LEFT JOIN artists ON musicInfos.artist_id = artists.artist_id");
        // local songs only, one row per album or artist that has any
        db.execSQL("CREATE VIEW IF NOT EXISTS album_infos AS SELECT albums.album_id AS album_id,"
                + " albums.album AS album, albums.album_key AS album_key, albums.album_letter AS album_letter,"
                + " albums.album_art AS album_art, albums.album_img AS album_img, MAX(artists.artist) AS artist,"
                + " COUNT(musicInfos._id) AS album_num_songs"
                + " FROM musicInfos JOIN albums ON musicInfos.album_id = albums.album_id"
                + " LEFT JOIN artists ON musicInfos.artist_id = artists.artist_id"
                + " WHERE musicInfos.type = 0 GROUP BY albums.album_id");
        // Counts per artist: songs in albums 4, 4 and 9 give artist_num_albums 2 and
        // artist_num_songs 3. In album_infos above, MAX(artists.artist) gives one name per album,
        // the greatest one when the album's songs have several artists.
        db.execSQL("CREATE VIEW IF NOT EXISTS artist_infos AS SELECT artists.artist_id AS artist_id,"
                + " artists.artist AS artist, artists.artist_key AS artist_key,"
                + " artists.artist_letter AS artist_letter, artists.artist_img AS artist_img,"
                + " COUNT(DISTINCT musicInfos.album_id) AS artist_num_albums,"
                + " COUNT(musicInfos._id) AS artist_num_songs"
                + " FROM musicInfos JOIN artists ON musicInfos.artist_id = artists.artist_id"
                + " WHERE musicInfos.type = 0 GROUP BY artists.artist_id");
        db.execSQL("CREATE VIEW IF NOT EXISTS image_infos AS SELECT _id, album, artist, image_url, image_path"
                + " FROM images");
        // The LEFT JOIN keeps empty playlists; their COUNT of the null playlistdatas._id is 0.
        db.execSQL("CREATE VIEW IF NOT EXISTS playlist_infos AS SELECT playlists.playlist_id AS playlist_id,"
                + " playlists.playlist_name AS playlist_name, COUNT(playlistdatas._id) AS playlist_num_songs"
                + " FROM playlists LEFT JOIN playlistdatas ON playlists.playlist_id = playlistdatas.playlist_id"
                + " GROUP BY playlists.playlist_id");
    }

    private void dropTables(SQLiteDatabase db) {
        // Views are dropped first, then the tables. Dropping a table also drops its triggers, so
        // createTables recreates all of them.
        db.execSQL("DROP VIEW IF EXISTS audios");
        db.execSQL("DROP VIEW IF EXISTS album_infos");
        db.execSQL("DROP VIEW IF EXISTS artist_infos");
        db.execSQL("DROP VIEW IF EXISTS image_infos");
        db.execSQL("DROP VIEW IF EXISTS playlist_infos");
        db.execSQL("DROP TABLE IF EXISTS musicInfos");
        db.execSQL("DROP TABLE IF EXISTS albums");
        db.execSQL("DROP TABLE IF EXISTS artists");
        db.execSQL("DROP TABLE IF EXISTS favorites");
        db.execSQL("DROP TABLE IF EXISTS playlists");
        db.execSQL("DROP TABLE IF EXISTS playlistdatas");
        db.execSQL("DROP TABLE IF EXISTS lyrics");
        db.execSQL("DROP TABLE IF EXISTS images");
        db.execSQL("DROP TABLE IF EXISTS nowplayings");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database is first created.
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade wipes and rebuilds the whole schema; no data is carried over.
        dropTables(db);
        createTables(db);
    }
}
