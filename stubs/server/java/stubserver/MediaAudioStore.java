// Stands in for the system media provider's audio tables (the internal and external volumes, and
// the external files view of the same rows) and for the media scanner, which the test runtime
// lacks. Rows live in an in-memory database; queries answer with the asked columns (a quoted
// literal column, as ringtone lists use, stays a literal), selection, order and "limit" parameter;
// inserts, updates and deletes work as on a device and notify their uri. A
// MEDIA_SCANNER_SCAN_FILE broadcast for a file:// path scans that file into the external volume:
// title from its name, artist unknown, album from its folder, duration from its MPEG layer III
// frames or WAV header. Tests register it with
// Robolectric.setupContentProvider(MediaAudioStore.class, "media").
package stubserver;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

public class MediaAudioStore extends ContentProvider {
    private SQLiteDatabase db;

    private final BroadcastReceiver scanner = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() != null && intent.getData().getPath() != null) {
                scanFile(new File(intent.getData().getPath()));
            }
        }
    };

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, _data TEXT,"
                + " _display_name TEXT, title TEXT, title_key TEXT, artist TEXT, artist_id INTEGER,"
                + " album TEXT, album_id INTEGER, duration INTEGER, _size INTEGER, mime_type TEXT,"
                + " is_music INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
                + " is_alarm INTEGER DEFAULT 0)");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(scanner, filter);
        return true;
    }

    /** The volume of an audio or files uri, with its row id (or -1); null for other uris. */
    private static Object[] target(Uri uri) {
        List<String> s = uri.getPathSegments();
        boolean audio = s.size() >= 3 && s.get(1).equals("audio") && s.get(2).equals("media");
        boolean files = s.size() >= 2 && s.get(0).equals("external") && s.get(1).equals("file");
        int base = audio ? 3 : 2;
        if (!audio && !files || s.size() > base + 1) {
            return null;
        }
        long id = s.size() == base + 1 ? Long.parseLong(s.get(base)) : -1;
        return new Object[] { s.get(0), id };
    }

    private static String where(Object[] t, String selection) {
        StringBuilder w = new StringBuilder("volume = '").append(t[0]).append('\'');
        if ((Long) t[1] >= 0) {
            w.append(" AND _id = ").append(t[1]);
        }
        if (selection != null && selection.length() > 0) {
            w.append(" AND (").append(selection).append(')');
        }
        return w.toString();
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Object[] t = target(uri);
        if (t == null) {
            return null;
        }
        String[] columns = projection == null ? null : projection.clone();
        for (int i = 0; columns != null && i < columns.length; i++) {
            String c = columns[i];
            if (c.length() > 1 && c.startsWith("\"") && c.endsWith("\"")) {
                columns[i] = "'" + c.substring(1, c.length() - 1).replace("'", "''") + "' AS " + c;
            }
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("audio");
        Cursor c = qb.query(db, columns, where(t, selection), selectionArgs, null, null, sortOrder,
                uri.getQueryParameter("limit"));
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Object[] t = target(uri);
        if (t == null || (Long) t[1] >= 0) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        row.put("volume", (String) t[0]);
        String data = row.getAsString(MediaStore.MediaColumns.DATA);
        if (data != null && !row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(data).getName());
        }
        keyTitle(row);
        long id = db.insert("audio", null, row);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Object[] t = target(uri);
        if (t == null) {
            return 0;
        }
        ContentValues row = new ContentValues(values);
        keyTitle(row);
        int n = db.update("audio", row, where(t, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        Object[] t = target(uri);
        if (t == null) {
            return 0;
        }
        int n = db.delete("audio", where(t, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static void keyTitle(ContentValues row) {
        String title = row.getAsString(MediaStore.MediaColumns.TITLE);
        if (title != null) {
            // title_key is just the lowercased title in this stub, whereas the system provider
            // stores the collation key that MediaStore.Audio.keyFor builds, so ordering by
            // title_key can differ from a device.
            row.put(MediaStore.Audio.AudioColumns.TITLE_KEY, title.toLowerCase(Locale.ROOT));
        }
    }

    /** Adds the file to the external volume, or refreshes its row. */
    synchronized void scanFile(File file) {
        if (!file.isFile()) {
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
        // The artist is always unknown and the album is always the folder name here, whereas the
        // system scanner takes both from the file's tags when it has them.
        row.put(MediaStore.Audio.AudioColumns.ARTIST, MediaStore.UNKNOWN_STRING);
        row.put(MediaStore.Audio.AudioColumns.ALBUM, file.getParentFile().getName());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.MIME_TYPE, ext.equals("mp3") ? "audio/mpeg" : "audio/" + ext);
        // Every scanned file is marked as music in this stub, whereas the system scanner flags
        // files in ringtone, notification or alarm folders as those kinds instead.
        row.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        try {
            // Only MPEG layer III and PCM WAV files get a duration here and other formats store 0,
            // whereas the system scanner measures other audio formats too.
            row.put(MediaStore.Audio.AudioColumns.DURATION, durationMs(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            row.put(MediaStore.Audio.AudioColumns.DURATION, 0L);
        }
        keyTitle(row);
        Uri volume = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (db.update("audio", row, "volume = 'external' AND _data = ?", new String[] { file.getPath() }) == 0) {
            row.put("volume", "external");
            db.insert("audio", null, row);
        }
        getContext().getContentResolver().notifyChange(volume, null);
    }

    private static final int[] MPEG1_L3_KBPS = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0 };
    private static final int[] MPEG2_L3_KBPS = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0 };
    private static final int[][] RATES = { { 11025, 12000, 8000 }, { 0, 0, 0 }, { 22050, 24000, 16000 },
            { 44100, 48000, 32000 } };

    /** The playing time of MPEG layer III frames or of a PCM WAV file; 0 for anything else. */
    static long durationMs(byte[] b) {
        if (b.length > 44 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F') {
            for (int pos = 12; pos + 8 <= b.length; ) {
                String id = new String(b, pos, 4);
                int size = le32(b, pos + 4);
                if (id.equals("fmt ")) {
                    int byteRate = le32(b, pos + 16);
                    for (int d = pos + 8 + size; d + 8 <= b.length; d += 8 + le32(b, d + 4)) {
                        if (new String(b, d, 4).equals("data") && byteRate > 0) {
                            return le32(b, d + 4) * 1000L / byteRate;
                        }
                    }
                    return 0;
                }
                pos += 8 + size + (size & 1);
            }
            return 0;
        }
        int pos = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            pos = 10 + (((b[6] & 0x7f) << 21) | ((b[7] & 0x7f) << 14) | ((b[8] & 0x7f) << 7) | (b[9] & 0x7f));
        }
        double seconds = 0;
        while (pos + 4 <= b.length) {
            int version = (b[pos + 1] >> 3) & 3;
            int layer = (b[pos + 1] >> 1) & 3;
            int bitrate = (b[pos + 2] >> 4) & 0xf;
            int rateIndex = (b[pos + 2] >> 2) & 3;
            if ((b[pos] & 0xff) != 0xff || (b[pos + 1] & 0xe0) != 0xe0 || layer != 1 || version == 1
                    || rateIndex == 3 || bitrate == 0 || bitrate == 15) {
                pos++;
                continue;
            }
            int rate = RATES[version][rateIndex];
            int kbps = version == 3 ? MPEG1_L3_KBPS[bitrate] : MPEG2_L3_KBPS[bitrate];
            int samples = version == 3 ? 1152 : 576;
            seconds += (double) samples / rate;
            pos += samples / 8 * kbps * 1000 / rate + ((b[pos + 2] >> 1) & 1);
        }
        return Math.round(seconds * 1000);
    }

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | ((b[off + 3] & 0xff) << 24);
    }
}
