/*
 * Fetches a page of a public radio channel by its long id from RadioManager, with no Context
 * involved, and reports it to an optional listener. run() stores the result in channel, and
 * onPostRun() forwards that field, so run() must be called before onPostRun().
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Channel;
import com.baidu.music.onlinedata.RadioManager.RadioListener;

class PublicChannelJob extends Job {
    final RadioManager radioManager;
    private final long channelId;
    private final int offset;
    private final int size;
    private final RadioListener listener;

    Channel channel;

    PublicChannelJob(RadioManager radioManager, long channelId, int offset, int size, RadioListener listener) {
        this.radioManager = radioManager;
        this.channelId = channelId;
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void run() {
        channel = radioManager.getPublicChannelSync(channelId, offset, size);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetPublicChannel(channel);
    }
}
