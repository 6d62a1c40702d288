// Stands in for the system media scanner and its audio table, which the test runtime lacks: the
// "scan_file" call that MediaScannerConnection makes reads the file's ID3v2 text tags (title,
// artist, album; a file without a title takes its name, as the system scanner does), keeps one row
// per scanned path and answers content://media/external/audio/media/<id> queries with the asked
// columns. The files table comes from MediaStoreFiles. Tests register it with
// Robolectric.setupContentProvider(MediaScannerStandIn.class, "media").
package stubserver;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaScannerStandIn extends MediaStoreFiles {
    private static final Uri AUDIO = Uri.parse("content://media/external/audio/media");

    private final List<Map<String, Object>> audio = new ArrayList<>();

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method) || arg == null || !new File(arg).isFile()) {
            return null;
        }
        Map<String, Object> row = null;
        for (Map<String, Object> r : audio) {
            if (arg.equals(r.get(MediaStore.Audio.Media.DATA))) {
                row = r;
            }
        }
        if (row == null) {
            row = new HashMap<>();
            row.put(MediaStore.Audio.Media._ID, (long) audio.size() + 1);
            audio.add(row);
        }
        File file = new File(arg);
        Map<String, String> tags = readId3(file);
        String name = file.getName();
        row.put(MediaStore.Audio.Media.DATA, arg);
        row.put(MediaStore.Audio.Media.SIZE, file.length());
        row.put(MediaStore.Audio.Media.TITLE, tags.containsKey("TIT2") ? tags.get("TIT2")
                : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(MediaStore.Audio.Media.ARTIST, tags.containsKey("TPE1") ? tags.get("TPE1") : "<unknown>");
        row.put(MediaStore.Audio.Media.ALBUM, tags.containsKey("TALB") ? tags.get("TALB") : file.getParentFile().getName());
        // The album id is fixed at -1 here, whereas the system provider gives each album its own
        // id.
        row.put(MediaStore.Audio.Media.ALBUM_ID, -1L);
        // The duration is always 0 in this stub, whereas the system scanner stores the file's
        // playing time.
        row.put(MediaStore.Audio.Media.DURATION, 0L);
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(AUDIO, (Long) row.get(MediaStore.Audio.Media._ID)));
        return out;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 4 || !AUDIO.getPathSegments().equals(segments.subList(0, 3))) {
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        long id = Long.parseLong(segments.get(3));
        // The selection, its arguments and the sort order are ignored here, whereas the system
        // provider applies them to the rows it returns.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : audio) {
            if (row.get(MediaStore.Audio.Media._ID).equals(id)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    /** The text frames of an ID3v2.3/2.4 tag at the start of the file, by frame id. */
    private static Map<String, String> readId3(File file) {
        Map<String, String> tags = new HashMap<>();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[10];
            if (in.read(header) != 10 || header[0] != 'I' || header[1] != 'D' || header[2] != '3'
                    || header[3] < 3 || header[3] > 4) {
                return tags;
            }
            byte[] body = new byte[syncsafe(header, 6)];
            in.readFully(body);
            for (int pos = 0; pos + 10 <= body.length && body[pos] != 0; ) {
                String id = new String(body, pos, 4, StandardCharsets.ISO_8859_1);
                int size = header[3] == 4 ? syncsafe(body, pos + 4)
                        : ((body[pos + 4] & 0xff) << 24) | ((body[pos + 5] & 0xff) << 16)
                        | ((body[pos + 6] & 0xff) << 8) | (body[pos + 7] & 0xff);
                int start = pos + 10;
                if (size < 1 || start + size > body.length) {
                    break;
                }
                if (id.charAt(0) == 'T') {
                    tags.put(id, text(body, start, size));
                }
                pos = start + size;
            }
        } catch (IOException e) {
            // an unreadable file keeps its name as its title
        }
        return tags;
    }

    private static int syncsafe(byte[] b, int off) {
        return ((b[off] & 0x7f) << 21) | ((b[off + 1] & 0x7f) << 14) | ((b[off + 2] & 0x7f) << 7)
                | (b[off + 3] & 0x7f);
    }

    /** A text frame: the first byte names the encoding (0 Latin-1, 1 UTF-16 with BOM, 2 UTF-16BE, 3 UTF-8). */
    private static String text(byte[] b, int start, int size) {
        String s;
        switch (b[start]) {
            case 1:
                s = new String(b, start + 1, size - 1, StandardCharsets.UTF_16);
                break;
            case 2:
                s = new String(b, start + 1, size - 1, StandardCharsets.UTF_16BE);
                break;
            case 3:
                s = new String(b, start + 1, size - 1, StandardCharsets.UTF_8);
                break;
            default:
                s = new String(b, start + 1, size - 1, StandardCharsets.ISO_8859_1);
                break;
        }
        int end = s.indexOf('\0');
        return end >= 0 ? s.substring(0, end) : s;
    }
}
