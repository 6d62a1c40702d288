/*
 * Runs on its own thread to add the selected song ids to one playlist in batches of 1000 through
 * the content resolver, then calls onComplete if the context is a TaskListener.
 */
package cn.dradaria.music.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.dradaria.music.cache.TaskListener;

/**
 * 增加一个线程实现在播放列表里添加歌曲
 */
final class PlaylistInsertThread extends Thread {

    final long[] selectedIds;
    final long playlistId;
    final Context context;

    PlaylistInsertThread(long[] selectedIds, long playlistId, Context context) {
        this.selectedIds = selectedIds;
        this.playlistId = playlistId;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        // -1 means no playlist; if either check fails nothing is inserted and only an error is
        // logged.
        if (selectedIds != null && playlistId != -1) {
            long[] ids = MusicUtils.getOneSegmentIds2(context, selectedIds,
                    playlistId);
            int len = selectedIds.length;
            ContentResolver resolver = context.getContentResolver();
            Uri dataUri = Uri.parse("content://nubia.music/playlistDatas");

            // Batch size: with 2500 selected ids the loop runs at i = 0, 1000 and 2000.
            int services = 1000;
            int numdone = 0;
            // 每次取1000条数据插入，循环插入
            for (int i = 0; i < len; i += services) {
                // bulkInsert相当于多次调用insert()方法
                MusicUtils.changePlaylistValues(ids, i, services, playlistId);
                // Sends the shared MusicUtils.playlistValues as left by the changePlaylistValues
                // call for this offset.
                int actions = resolver.bulkInsert(dataUri,
                        MusicUtils.playlistValues);
                numdone += actions;

            }

            // onComplete runs on this worker thread, not the UI thread.
            if (context instanceof TaskListener) {
                TaskListener listener = (TaskListener) context;
                listener.onComplete();
            }

        }else{
            Log.e("MusicBase", "ListSelection null");
        }
    }

}
