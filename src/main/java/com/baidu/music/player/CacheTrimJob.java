/*
 * Runs as a background job that keeps the player's cache directory under the configured limit,
 * counting only files with the .player_cache suffix.
 */
package com.baidu.music.player;

import com.baidu.music.manager.Job;
import com.baidu.utils.FileUtil;

class CacheTrimJob extends Job {
    final StreamPlayer player;

    CacheTrimJob(StreamPlayer player) {
        super();
        this.player = player;
    }

    // delete the oldest cache files once the cache directory exceeds the maximum size
    @Override
    protected void run() {
        long cacheSize = FileUtil.getDirLength(Configuration.getInstance(player.mContext).getCachePath(),
                ".player_cache");

        if (Configuration.getInstance(player.mContext).getMaxCacheSize() < cacheSize) {
            // Only the excess is passed. For example, a 120 MB cache with a 100 MB cap asks for 20
            // MB to be removed.
            FileUtil.removeOldFiles(Configuration.getInstance(player.mContext).getCachePath(), cacheSize
                    - Configuration.getInstance(player.mContext).getMaxCacheSize(), ".player_cache");
        }
    }
}
