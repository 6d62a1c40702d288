/*
 * Runs on a plain thread: it queries the provider once per category, counting rows only, and hands
 * the finished array to the fragment's handler so the views are touched on the main thread.
 */
package cn.dradaria.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import cn.dradaria.music.download.database.DownloadContract;

/**
 * Counts each local category in the provider off the main thread and posts the counts to the
 * fragment's handler.
 */
class LocalCategoryReloadTask implements Runnable {
    final LocalCategoryObserver observer;

    LocalCategoryReloadTask(LocalCategoryObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        final LocalCategoryFragment fragment = observer.fragment;
        ContentResolver resolver = fragment.mContext.getContentResolver();
        // Each entry matches a TILE_IDS slot. The folder count asks for DISTINCT parent_path among
        // local audios, giving one row per folder, and the download count uses the download
        // contract's URI with status 200.
        final int[] counts = {
                count(resolver, "audios", null, "type=0"),
                count(resolver, "album_infos", null, null),
                count(resolver, "artist_infos", null, null),
                count(resolver, "audios", "DISTINCT parent_path", "type=0"),
                count(resolver, "playlist_infos", null, null),
                count(resolver, "favorites", null, null),
                count(resolver, DownloadContract.getContentUri(), null, "status='200'") };
        fragment.mHandler.post(new Runnable() {
            public void run() {
                fragment.showCounts(counts);
            }
        });
    }

    private static int count(ContentResolver resolver, String path, String column, String where) {
        return count(resolver, Uri.withAppendedPath(LocalCategoryFragment.MUSIC_URI, path),
                column, where);
    }

    private static int count(ContentResolver resolver, Uri uri, String column, String where) {
        Cursor cursor = null;
        try {
            // A null column becomes a null projection, which asks for all columns. A null cursor
            // counts as 0, and the finally block closes any cursor that came back, even if
            // getCount throws.
            cursor = resolver.query(uri, column == null ? null : new String[] { column },
                    where, null, null);
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
