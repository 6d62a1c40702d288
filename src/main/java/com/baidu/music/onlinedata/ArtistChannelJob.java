/*
 * Fetches an artist's radio channel page from RadioManager, without any Context, and reports it to
 * an optional listener. run() fills channel from getArtistChannelSync using the long artist id,
 * offset and size. onPostRun() forwards that field, so it must be called after run().
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Channel;
import com.baidu.music.onlinedata.RadioManager.RadioListener;

class ArtistChannelJob extends Job {
    final RadioManager radioManager;
    private final long artistId;
    private final int offset;
    private final int size;
    private final RadioListener listener;

    Channel channel;

    ArtistChannelJob(RadioManager radioManager, long artistId, int offset, int size, RadioListener listener) {
        this.radioManager = radioManager;
        this.artistId = artistId;
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void run() {
        channel = radioManager.getArtistChannelSync(artistId, offset, size);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetArtistChannel(channel);
    }
}
